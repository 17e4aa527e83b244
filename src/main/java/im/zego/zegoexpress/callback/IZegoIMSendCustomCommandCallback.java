package im.zego.zegoexpress.callback;

/**
 * Result of sending a custom command.
 */
public interface IZegoIMSendCustomCommandCallback {
    /** Gets the result; an errorCode of 0 means success. */
    void onIMSendCustomCommandResult(int errorCode);
}
