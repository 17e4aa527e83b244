package im.zego.zegoexpress.constants;

/**
 * Flip of a video frame.
 */
public enum ZegoVideoFlipMode {
    /** Not flipped. */
    NO_FLIP(0),
    /** Flipped across the X axis. */
    X_AXIS(1),
    /** Flipped across the Y axis. */
    Y_AXIS(2);

    /**
     * Codes follow declaration order, so ordinal() equals value(); Y_AXIS is 2 either way.
     */
    private int value;

    private ZegoVideoFlipMode(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }
}
