package im.zego.zegoexpress.entity;

import im.zego.zegoexpress.constants.ZegoVideoBufferType;

/**
 * Settings for custom video capture.
 */
public class ZegoCustomVideoCaptureConfig {
    /** Kind of buffer the app sends frames in. */
    public ZegoVideoBufferType bufferType;
}
