package im.zego.zegoexpress.constants;

/**
 * Which side a volume applies to.
 */
public enum ZegoVolumeType {
    /** Local playback. */
    LOCAL(0),
    /** The published stream. */
    REMOTE(1);

    /**
     * LOCAL is 0 and REMOTE is 1, as value() returns them.
     */
    private int value;

    private ZegoVolumeType(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }
}
