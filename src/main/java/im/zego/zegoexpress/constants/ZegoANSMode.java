/*
 * Gives each noise suppression strength the int code that value() returns, from 0 for soft up to 2
 * for aggressive.
 */
package im.zego.zegoexpress.constants;

/**
 * Noise suppression mode.
 */
public enum ZegoANSMode {
    /** Soft. */
    SOFT(0),
    /** Medium. */
    MEDIUM(1),
    /** Aggressive. */
    AGGRESSIVE(2);

    private int value;

    private ZegoANSMode(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }
}
