package im.zego.zegoexpress.constants;

/**
 * Media event of a played stream.
 */
public enum ZegoPlayerMediaEvent {
    /** Audio stalled. */
    AUDIO_BREAK_OCCUR(0),
    /** Audio resumed. */
    AUDIO_BREAK_RESUME(1),
    /** Video stalled. */
    VIDEO_BREAK_OCCUR(2),
    /** Video resumed. */
    VIDEO_BREAK_RESUME(3);

    /**
     * Even codes are stalls and the next odd code resumes the same media: 2 stalls video, 3
     * resumes it.
     */
    private int value;

    private ZegoPlayerMediaEvent(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }
}
