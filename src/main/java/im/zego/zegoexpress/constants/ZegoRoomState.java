package im.zego.zegoexpress.constants;

/**
 * Room connection state.
 */
public enum ZegoRoomState {
    /** Not connected to the room. */
    DISCONNECTED(0),
    /** Connecting to the room. */
    CONNECTING(1),
    /** Connected to the room. */
    CONNECTED(2);

    /**
     * DISCONNECTED is 0, so a zero code means not connected.
     */
    private int value;

    private ZegoRoomState(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }
}
