package im.zego.zegoexpress.constants;

/**
 * Publish channel.
 */
public enum ZegoPublishChannel {
    /** Main publish channel. */
    MAIN(0),
    /** Auxiliary publish channel. */
    AUX(1);

    private int value;

    private ZegoPublishChannel(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }

    /**
     * Returns the constant whose value() is the given one, or null.
     */
    public static ZegoPublishChannel getZegoPublishChannel(int value) {
        // A linear scan over MAIN and AUX.
        for (ZegoPublishChannel item : ZegoPublishChannel.values()) {
            if (item.value == value) {
                return item;
            }
        }
        // Any code other than 0 or 1 returns null, not MAIN.
        return null;
    }
}
