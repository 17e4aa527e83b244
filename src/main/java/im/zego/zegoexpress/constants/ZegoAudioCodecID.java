package im.zego.zegoexpress.constants;

/**
 * Audio codec.
 */
public enum ZegoAudioCodecID {
    /** The default codec. */
    DEFAULT(0),
    /** Normal quality. */
    NORMAL(1),
    /** Low bitrate. */
    LOW(2);

    /**
     * There is no int lookup here; use value(), not ordinal(), so reordering the constants keeps
     * the codes.
     */
    private int value;

    private ZegoAudioCodecID(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }
}
