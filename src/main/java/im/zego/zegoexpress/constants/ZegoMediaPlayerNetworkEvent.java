package im.zego.zegoexpress.constants;

/**
 * Network event of a media player.
 */
public enum ZegoMediaPlayerNetworkEvent {
    /** Buffering started. */
    BUFFER_BEGIN(0),
    /** Buffering ended. */
    BUFFER_ENDED(1);

    /**
     * BUFFER_BEGIN is 0 and BUFFER_ENDED is 1; there is no lookup from int.
     */
    private int value;

    private ZegoMediaPlayerNetworkEvent(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }
}
