package im.zego.zegoexpress.constants;

/**
 * Source of custom audio.
 */
public enum ZegoAudioSourceType {
    /** The default source. */
    DEFAULT(0),
    /** Data sent by the app. */
    CUSTOM(1),
    /** The media player. */
    MEDIA_PLAYER(2);

    /**
     * MEDIA_PLAYER is 2; codes come from value(), not from the order of declaration.
     */
    private int value;

    private ZegoAudioSourceType(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }
}
