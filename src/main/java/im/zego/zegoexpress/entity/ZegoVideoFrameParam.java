package im.zego.zegoexpress.entity;

import im.zego.zegoexpress.constants.ZegoVideoFrameFormat;

/**
 * Format of a raw video frame.
 */
public class ZegoVideoFrameParam {
    /** Pixel format. */
    public ZegoVideoFrameFormat format;

    /** Bytes in a row, one for each plane. */
    public int[] strides = new int[4];

    /** Width, in pixels. */
    public int width;

    /** Height, in pixels. */
    public int height;

    /** Rotation, in degrees. */
    public int rotation;
}
