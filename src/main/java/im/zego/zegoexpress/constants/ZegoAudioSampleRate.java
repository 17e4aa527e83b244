package im.zego.zegoexpress.constants;

/**
 * Audio sample rate, in Hz.
 */
public enum ZegoAudioSampleRate {
    /** Unknown. */
    UNKNOWN(0),
    /** 8000 Hz. */
    RATE_8K(8000),
    /** 16000 Hz. */
    RATE_16K(16000),
    /** 22050 Hz. */
    RATE_22K(22050),
    /** 24000 Hz. */
    RATE_24K(24000),
    /** 32000 Hz. */
    RATE_32K(32000),
    /** 44100 Hz. */
    RATE_44K(44100),
    /** 48000 Hz. */
    RATE_48K(48000);

    /**
     * The value is the rate itself: RATE_44K is 44100 and RATE_22K is 22050, not a small index.
     */
    private int value;

    private ZegoAudioSampleRate(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }

    /**
     * Returns the constant whose value() is the given one, or null.
     */
    public static ZegoAudioSampleRate getZegoAudioSampleRate(int value) {
        for (ZegoAudioSampleRate item : ZegoAudioSampleRate.values()) {
            if (item.value == value) {
                return item;
            }
        }
        // Only exact rates match: 44000 returns null, not RATE_44K.
        return null;
    }
}
