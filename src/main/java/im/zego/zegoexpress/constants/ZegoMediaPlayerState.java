package im.zego.zegoexpress.constants;

/**
 * State of a media player.
 */
public enum ZegoMediaPlayerState {
    /** Not playing. */
    NO_PLAY(0),
    /** Playing. */
    PLAYING(1),
    /** Paused. */
    PAUSING(2),
    /** Played to the end. */
    PLAY_ENDED(3);

    /**
     * The codes 0 to 3 follow declaration order, but only value() is the contract.
     */
    private int value;

    private ZegoMediaPlayerState(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }
}
