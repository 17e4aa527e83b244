package im.zego.zegoexpress.constants;

/**
 * Where the capture pipeline scales the video.
 */
public enum ZegoCapturePipelineScaleMode {
    /** Scaled right after capture. */
    PRE(0),
    /** Scaled at encoding. */
    POST(1);

    /**
     * PRE is 0 and POST is 1; only value() fixes this mapping.
     */
    private int value;

    private ZegoCapturePipelineScaleMode(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }
}
