package im.zego.zegoexpress.callback;

import im.zego.zegoexpress.entity.ZegoReliableMessage;

/**
 * Result of getting a reliable message.
 */
public interface IZegoRoomGetReliableMessageCallback {
    /** Gets the result; an errorCode of 0 means success. */
    void onRoomGetReliableMessageResult(int errorCode, String roomID, ZegoReliableMessage message);
}
