package im.zego.zegoexpress.callback;

/**
 * Result of stopping a mixing task.
 */
public interface IZegoMixerStopCallback {
    /** Gets the result; an errorCode of 0 means success. */
    void onMixerStopResult(int errorCode);
}
