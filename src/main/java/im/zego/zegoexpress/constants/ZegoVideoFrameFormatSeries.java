package im.zego.zegoexpress.constants;

/**
 * Color model of custom rendered frames.
 */
public enum ZegoVideoFrameFormatSeries {
    /** RGB formats. */
    RGB(0),
    /** YUV formats. */
    YUV(1);

    /**
     * RGB is 0 and YUV is 1, as value() returns them.
     */
    private int value;

    private ZegoVideoFrameFormatSeries(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }
}
