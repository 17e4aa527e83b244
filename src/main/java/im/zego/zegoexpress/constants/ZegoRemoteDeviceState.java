package im.zego.zegoexpress.constants;

/**
 * State of a remote camera or microphone.
 */
public enum ZegoRemoteDeviceState {
    /** The device is on. */
    OPEN(0),
    /** The device failed. */
    ERROR(1),
    /** The device is turned off. */
    DISABLE(2),
    /** The device is muted. */
    MUTE(3);

    /**
     * OPEN is 0, so a zero code means the device is on, not off.
     */
    private int value;

    private ZegoRemoteDeviceState(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }
}
