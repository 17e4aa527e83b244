package im.zego.zegoexpress.entity;

import im.zego.zegoexpress.constants.ZegoVideoEncodedFrameFormat;

import java.nio.ByteBuffer;

/**
 * Format of an encoded video frame.
 */
public class ZegoVideoEncodedFrameParam {
    /** Encoded format. */
    public ZegoVideoEncodedFrameFormat format;

    /** Whether this is a key frame. */
    public boolean isKeyFrame;

    /** Width, in pixels. */
    public int width;

    /** Height, in pixels. */
    public int height;

    /** SEI carried with the frame. */
    public ByteBuffer SEIData;

    /** Length of the SEI, in bytes. */
    public int SEIDataLength;
}
