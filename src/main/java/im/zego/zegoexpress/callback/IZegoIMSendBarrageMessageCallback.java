package im.zego.zegoexpress.callback;

/**
 * Result of sending a barrage message.
 */
public interface IZegoIMSendBarrageMessageCallback {
    /** Gets the result; an errorCode of 0 means success. */
    void onIMSendBarrageMessageResult(int errorCode, String messageID);
}
