package im.zego.zegoexpress.constants;

/**
 * Publishing state of a stream.
 */
public enum ZegoPublisherState {
    /** Not publishing. */
    NO_PUBLISH(0),
    /** Publishing has been requested. */
    PUBLISH_REQUESTING(1),
    /** Publishing. */
    PUBLISHING(2);

    /**
     * Codes match ZegoPlayerState: 0 idle, 1 requesting, 2 active.
     */
    private int value;

    private ZegoPublisherState(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }
}
