package im.zego.zegoexpress.entity;

import im.zego.zegoexpress.constants.ZegoVideoBufferType;
import im.zego.zegoexpress.constants.ZegoVideoFrameFormatSeries;

/**
 * Settings for custom video rendering.
 */
public class ZegoCustomVideoRenderConfig {
    /** Color model of the frames. */
    public ZegoVideoFrameFormatSeries frameFormatSeries;

    /** Whether the engine renders too. */
    public boolean enableEngineRender;

    /** Kind of buffer the frames come in. */
    public ZegoVideoBufferType bufferType;
}
