package im.zego.zegoexpress.constants;

/**
 * Audio channel count.
 */
public enum ZegoAudioChannel {
    /** Unknown. */
    UNKNOWN(0),
    /** One channel. */
    MONO(1),
    /** Two channels. */
    STEREO(2);

    private int value;

    private ZegoAudioChannel(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }

    /**
     * Returns the constant whose value() is the given one, or null.
     */
    public static ZegoAudioChannel getZegoAudioChannel(int value) {
        // A linear scan is enough for three constants; the first match wins.
        for (ZegoAudioChannel item : ZegoAudioChannel.values()) {
            if (item.value == value) {
                return item;
            }
        }
        // Unmatched values such as 3 or -1 return null, so callers must check for null before use.
        return null;
    }
}
