package im.zego.zegoexpress.constants;

/**
 * Format of an encoded video frame.
 */
public enum ZegoVideoEncodedFrameFormat {
    /** AVCC, length-prefixed units. */
    AVCC(0),
    /** Annex B, start-code-prefixed units. */
    ANNEXB(1);

    private int value;

    private ZegoVideoEncodedFrameFormat(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }

    /**
     * Returns the constant whose value() is the given one, or null.
     */
    public static ZegoVideoEncodedFrameFormat getZegoVideoEncodedFrameFormat(int value) {
        // values() returns a new array on each call; a linear scan is enough for two constants.
        for (ZegoVideoEncodedFrameFormat item : ZegoVideoEncodedFrameFormat.values()) {
            if (item.value == value) {
                return item;
            }
        }
        // An unknown code, such as 2, gives null rather than throwing, so callers must check.
        return null;
    }
}
