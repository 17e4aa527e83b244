package im.zego.zegoexpress.constants;

/**
 * Video layer that a player asks for.
 */
public enum ZegoPlayerVideoLayer {
    /** Chosen by the network conditions. */
    AUTO(0),
    /** The base layer only. */
    BASE(1),
    /** The base layer and the extended layer. */
    BASE_EXTEND(2);

    /**
     * AUTO is 0, so a zero code lets network conditions pick the layer.
     */
    private int value;

    private ZegoPlayerVideoLayer(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }
}
