package im.zego.zegoexpress.callback;

/**
 * Result of a seek.
 */
public interface IZegoMediaPlayerSeekToCallback {
    /** Gets the result; an errorCode of 0 means success. */
    void onSeekToTimeCallback(int errorCode);
}
