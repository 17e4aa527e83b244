package im.zego.zegoexpress.entity;

/**
 * State of a stream relayed to a CDN.
 */
public class ZegoStreamRelayCDNInfo {
}
