package im.zego.zegoexpress.utils;

/**
 * Level of a debug message, passed to the native layer.
 */
public enum ZegoDebugLevel {
    /** An informational report. */
    INFO(0),
    /** A call failed. */
    ERROR(1);

    /**
     * INFO is 0 and ERROR is 1; value() gives the number sent natively.
     */
    private int value;

    private ZegoDebugLevel(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }
}
