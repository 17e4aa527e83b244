package im.zego.zegoexpress.callback;

/**
 * Result of loading a media resource.
 */
public interface IZegoMediaPlayerLoadResourceCallback {
    /** Gets the result; an errorCode of 0 means success. */
    void onLoadResourceCallback(int errorCode);
}
