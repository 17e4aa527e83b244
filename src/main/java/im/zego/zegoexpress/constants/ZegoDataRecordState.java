package im.zego.zegoexpress.constants;

/**
 * State of a recording of captured data.
 */
public enum ZegoDataRecordState {
    /** Not recording. */
    IDLE(0),
    /** Recording. */
    RECORDING(1),
    /** The recording ended and was saved. */
    SUCCESS(2);

    private int value;

    private ZegoDataRecordState(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }

    /**
     * Returns the constant whose value() is the given one, or null.
     */
    public static ZegoDataRecordState getZegoDataRecordState(int value) {
        // Scans every constant and returns the first whose code equals the argument.
        for (ZegoDataRecordState item : ZegoDataRecordState.values()) {
            if (item.value == value) {
                return item;
            }
        }
        // A code outside 0 to 2 returns null; callers must handle it and not assume IDLE.
        return null;
    }
}
