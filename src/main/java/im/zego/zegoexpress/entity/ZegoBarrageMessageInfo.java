package im.zego.zegoexpress.entity;

/**
 * A barrage message.
 */
public class ZegoBarrageMessageInfo {
}
