package im.zego.zegoexpress.constants;

/**
 * Playing state of a stream.
 */
public enum ZegoPlayerState {
    /** Not playing. */
    NO_PLAY(0),
    /** Playing has been requested. */
    PLAY_REQUESTING(1),
    /** Playing. */
    PLAYING(2);

    /**
     * PLAYING is 2 here but 1 in ZegoMediaPlayerState; don't mix the two.
     */
    private int value;

    private ZegoPlayerState(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }
}
