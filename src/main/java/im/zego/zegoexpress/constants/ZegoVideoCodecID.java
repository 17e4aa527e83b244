package im.zego.zegoexpress.constants;

/**
 * Video codec.
 */
public enum ZegoVideoCodecID {
    /** The default codec. */
    DEFAULT(0),
    /** Scalable video coding. */
    SVC(1),
    /** VP8. */
    VP8(2),
    /** H.265. */
    H265(3);

    /**
     * Fixed code for each constant, returned by value(); DEFAULT is 0.
     */
    private int value;

    private ZegoVideoCodecID(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }
}
