package im.zego.zegoexpress.constants;

/**
 * How video fills its view.
 */
public enum ZegoViewMode {
    /** Scaled to fit inside the view, keeping its aspect ratio. */
    ASPECT_FIT(0),
    /** Scaled to fill the view, keeping its aspect ratio; the overflow is cropped. */
    ASPECT_FILL(1);

    /**
     * ASPECT_FIT is 0, so a zero code means fit, not fill.
     */
    private int value;

    private ZegoViewMode(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }
}
