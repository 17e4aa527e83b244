package im.zego.zegoexpress.entity;

/**
 * A reliable room message.
 */
public class ZegoReliableMessage {
    /** Content. */
    public String content;

    /** Sequence number of the latest message. */
    public int latestSeq;
}
