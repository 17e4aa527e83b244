package im.zego.zegoexpress.constants;

/**
 * State of the engine's audio and video work.
 */
public enum ZegoEngineState {
    /** Started. */
    START(0),
    /** Stopped. */
    STOP(1);

    private int value;

    private ZegoEngineState(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }

    /**
     * Returns the constant whose value() is the given one, or null.
     */
    public static ZegoEngineState getZegoEngineState(int value) {
        // START is 0 and STOP is 1, so a zero code means started.
        for (ZegoEngineState item : ZegoEngineState.values()) {
            if (item.value == value) {
                return item;
            }
        }
        // Any other code returns null, which is neither started nor stopped.
        return null;
    }
}
