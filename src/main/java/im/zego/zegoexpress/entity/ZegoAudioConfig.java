package im.zego.zegoexpress.entity;

import im.zego.zegoexpress.constants.ZegoAudioChannel;
import im.zego.zegoexpress.constants.ZegoAudioCodecID;

/**
 * Audio settings of the engine.
 */
public class ZegoAudioConfig {
    /** Bitrate, in kbps. */
    public int bitrate = 48;

    /** Channel count. */
    public ZegoAudioChannel channel = ZegoAudioChannel.MONO;

    /** Audio codec. */
    public ZegoAudioCodecID codecID = ZegoAudioCodecID.DEFAULT;
}
