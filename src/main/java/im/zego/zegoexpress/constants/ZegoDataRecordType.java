package im.zego.zegoexpress.constants;

/**
 * What a recording of captured data holds.
 */
public enum ZegoDataRecordType {
    /** Audio only. */
    ONLY_AUDIO(0),
    /** Video only. */
    ONLY_VIDEO(1),
    /** Audio and video. */
    AUDIO_AND_VIDEO(2);

    private int value;

    private ZegoDataRecordType(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }

    /**
     * Returns the constant whose value() is the given one, or null.
     */
    public static ZegoDataRecordType getZegoDataRecordType(int value) {
        // Scans every constant and returns the first whose code equals the argument.
        for (ZegoDataRecordType item : ZegoDataRecordType.values()) {
            if (item.value == value) {
                return item;
            }
        }
        // A code outside 0 to 2 returns null, not AUDIO_AND_VIDEO.
        return null;
    }
}
