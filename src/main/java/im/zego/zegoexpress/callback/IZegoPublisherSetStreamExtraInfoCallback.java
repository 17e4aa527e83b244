package im.zego.zegoexpress.callback;

/**
 * Result of setting stream extra information.
 */
public interface IZegoPublisherSetStreamExtraInfoCallback {
    /** Gets the result; an errorCode of 0 means success. */
    void onPublisherSetStreamExtraInfoResult(int errorCode);
}
