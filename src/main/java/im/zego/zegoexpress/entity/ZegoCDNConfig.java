package im.zego.zegoexpress.entity;

/**
 * CDN settings.
 */
public class ZegoCDNConfig {
}
