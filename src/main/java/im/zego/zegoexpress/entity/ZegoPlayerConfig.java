package im.zego.zegoexpress.entity;

import im.zego.zegoexpress.constants.ZegoPlayerVideoLayer;

/**
 * Advanced settings for playing a stream.
 */
public class ZegoPlayerConfig {
    /** CDN to play from. */
    public ZegoCDNConfig cdnConfig;

    /** Video layer to play. */
    public ZegoPlayerVideoLayer videoLayer;
}
