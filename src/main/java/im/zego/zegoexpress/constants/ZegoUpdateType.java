package im.zego.zegoexpress.constants;

/**
 * Whether items were added or removed.
 */
public enum ZegoUpdateType {
    /** Added. */
    ADD(0),
    /** Removed. */
    DELETE(1);

    /**
     * Fixed code for each constant; value() returns it, not the ordinal.
     */
    private int value;

    private ZegoUpdateType(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }
}
