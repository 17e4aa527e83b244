package im.zego.zegoexpress.constants;

/**
 * Kind of buffer that custom video goes through.
 */
public enum ZegoVideoBufferType {
    /** Unknown. */
    UNKNOWN(0),
    /** Raw data in memory. */
    RAW_DATA(1),
    /** Encoded data. */
    ENCODED_DATA(2),
    /** An OpenGL 2D texture. */
    GL_TEXTURE_2D(3),
    /** A SurfaceTexture. */
    SURFACE_TEXTURE(4);

    /**
     * Codes run 0 to 4 in declaration order, so ordinal() and value() agree.
     */
    private int value;

    private ZegoVideoBufferType(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }
}
