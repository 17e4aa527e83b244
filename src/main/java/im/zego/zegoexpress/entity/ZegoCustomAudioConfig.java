package im.zego.zegoexpress.entity;

import im.zego.zegoexpress.constants.ZegoAudioSourceType;

/**
 * Settings for custom audio input and output.
 */
public class ZegoCustomAudioConfig {
    /** Source of the audio. */
    public ZegoAudioSourceType sourceType = ZegoAudioSourceType.DEFAULT;
}
