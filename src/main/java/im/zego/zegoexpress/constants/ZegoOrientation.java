package im.zego.zegoexpress.constants;

/**
 * Orientation of the app, in degrees of rotation.
 */
public enum ZegoOrientation {
    /** Not rotated. */
    ORIENTATION_0(0),
    /** Rotated 90 degrees. */
    ORIENTATION_90(1),
    /** Rotated 180 degrees. */
    ORIENTATION_180(2),
    /** Rotated 270 degrees. */
    ORIENTATION_270(3);

    /**
     * The code counts quarter turns, not degrees: ORIENTATION_270 is 3, not 270.
     */
    private int value;

    private ZegoOrientation(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }
}
