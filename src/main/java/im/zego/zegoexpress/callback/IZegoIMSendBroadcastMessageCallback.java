package im.zego.zegoexpress.callback;

/**
 * Result of sending a broadcast message.
 */
public interface IZegoIMSendBroadcastMessageCallback {
    /** Gets the result; an errorCode of 0 means success. */
    void onIMSendBroadcastMessageResult(int errorCode, long messageID);
}
