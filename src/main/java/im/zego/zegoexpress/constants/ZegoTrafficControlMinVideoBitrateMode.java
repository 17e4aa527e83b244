package im.zego.zegoexpress.constants;

/**
 * What happens below the minimum video bitrate.
 */
public enum ZegoTrafficControlMinVideoBitrateMode {
    /** Video stops. */
    NO_VIDEO(0),
    /** Video goes on at a very low frame rate. */
    ULTRA_LOW_FPS(1);

    /**
     * NO_VIDEO is 0, so a zero code stops video below the minimum.
     */
    private int value;

    private ZegoTrafficControlMinVideoBitrateMode(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }
}
