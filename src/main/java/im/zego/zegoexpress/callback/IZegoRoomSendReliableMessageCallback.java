package im.zego.zegoexpress.callback;

/**
 * Result of sending a reliable message.
 */
public interface IZegoRoomSendReliableMessageCallback {
    /** Gets the result; an errorCode of 0 means success. */
    void onRoomSendReliableMessageResult(int errorCode, String roomID, String msgType, int latestSeq);
}
