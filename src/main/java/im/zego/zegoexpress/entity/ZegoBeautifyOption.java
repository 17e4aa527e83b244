package im.zego.zegoexpress.entity;

/**
 * Beautify settings.
 */
public class ZegoBeautifyOption {
}
