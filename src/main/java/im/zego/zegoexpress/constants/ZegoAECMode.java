package im.zego.zegoexpress.constants;

/**
 * Acoustic echo cancellation mode.
 */
public enum ZegoAECMode {
    /** Aggressive. */
    AGGRESSIVE(0),
    /** Medium. */
    MEDIUM(1),
    /** Soft. */
    SOFT(2);

    /**
     * AGGRESSIVE is 0 here but 2 in ZegoANSMode; never swap these codes between the two enums.
     */
    private int value;

    private ZegoAECMode(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }
}
