package im.zego.zegoexpress.entity;

import im.zego.zegoexpress.constants.ZegoVideoCodecID;

/**
 * Video settings of a publish channel.
 */
public class ZegoVideoConfig {
    /** Video codec. */
    public ZegoVideoCodecID codecID;
}
