package im.zego.zegoexpress.entity;

/**
 * A watermark.
 */
public class ZegoWatermark {
}
