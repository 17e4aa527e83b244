package im.zego.zegoexpress.callback;

/**
 * Result of setting room extra information.
 */
public interface IZegoRoomSetRoomExtraInfoCallback {
    /** Gets the result; an errorCode of 0 means success. */
    void onRoomSetRoomExtraInfoResult(int errorCode);
}
