package im.zego.zegoexpress.entity;

/**
 * A stream mixing task.
 */
public class ZegoMixerTask {
}
