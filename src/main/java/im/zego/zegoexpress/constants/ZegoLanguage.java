package im.zego.zegoexpress.constants;

/**
 * Language of the debug messages.
 */
public enum ZegoLanguage {
    /** English. */
    ENGLISH(0),
    /** Chinese. */
    CHINESE(1);

    /**
     * No int lookup exists; codes go out only through value().
     */
    private int value;

    private ZegoLanguage(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }
}
