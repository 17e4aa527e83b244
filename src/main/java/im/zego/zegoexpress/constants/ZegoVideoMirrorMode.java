package im.zego.zegoexpress.constants;

/**
 * Video mirror mode.
 */
public enum ZegoVideoMirrorMode {
    /** Only the local preview is mirrored. */
    ONLY_PREVIEW_MIRROR(0),
    /** Both the preview and the published stream are mirrored. */
    BOTH_MIRROR(1),
    /** Neither is mirrored. */
    NO_MIRROR(2),
    /** Only the published stream is mirrored. */
    ONLY_PUBLISH_MIRROR(3);

    /**
     * Codes are not grouped by meaning: ONLY_PUBLISH_MIRROR is 3, after NO_MIRROR at 2.
     */
    private int value;

    private ZegoVideoMirrorMode(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }
}
