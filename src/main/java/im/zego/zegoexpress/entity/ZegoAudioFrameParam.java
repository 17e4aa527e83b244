package im.zego.zegoexpress.entity;

import im.zego.zegoexpress.constants.ZegoAudioChannel;
import im.zego.zegoexpress.constants.ZegoAudioSampleRate;

/**
 * Format of an audio frame.
 */
public class ZegoAudioFrameParam {
    /** Sample rate. */
    public ZegoAudioSampleRate sampleRate = ZegoAudioSampleRate.UNKNOWN;

    /** Channel count. */
    public ZegoAudioChannel channel = ZegoAudioChannel.UNKNOWN;
}
