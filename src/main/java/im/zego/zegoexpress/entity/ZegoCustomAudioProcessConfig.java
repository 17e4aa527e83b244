package im.zego.zegoexpress.entity;

import im.zego.zegoexpress.constants.ZegoAudioChannel;
import im.zego.zegoexpress.constants.ZegoAudioSampleRate;

/**
 * Settings for custom audio processing.
 */
public class ZegoCustomAudioProcessConfig {
    /** Samples in each frame. */
    public int samples;

    /** Channel count. */
    public ZegoAudioChannel channel;

    /** Sample rate. */
    public ZegoAudioSampleRate sampleRate;
}
