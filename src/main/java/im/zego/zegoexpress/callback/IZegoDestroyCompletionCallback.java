package im.zego.zegoexpress.callback;

/**
 * Called when the engine has been destroyed.
 */
public interface IZegoDestroyCompletionCallback {
    /** The engine is destroyed. */
    void onDestroyCompletion();
}
