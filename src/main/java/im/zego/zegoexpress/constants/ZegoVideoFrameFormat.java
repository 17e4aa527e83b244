package im.zego.zegoexpress.constants;

/**
 * Pixel format of a raw video frame.
 */
public enum ZegoVideoFrameFormat {
    /** Unknown. */
    UNKNOWN(0),
    /** I420. */
    I420(1),
    /** NV12. */
    NV12(2),
    /** NV21. */
    NV21(3),
    /** BGRA, 32 bits. */
    BGRA32(4),
    /** RGBA, 32 bits. */
    RGBA32(5);

    /**
     * Codes 0 to 5 follow declaration order, so ordinal() equals value(); NV12 is 2 either way.
     */
    private int value;

    private ZegoVideoFrameFormat(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }
}
