package im.zego.zegoexpress;

import im.zego.zegoexpress.callback.IZegoMediaPlayerAudioHandler;
import im.zego.zegoexpress.callback.IZegoMediaPlayerEventHandler;
import im.zego.zegoexpress.callback.IZegoMediaPlayerLoadResourceCallback;
import im.zego.zegoexpress.callback.IZegoMediaPlayerSeekToCallback;
import im.zego.zegoexpress.callback.IZegoMediaPlayerVideoHandler;
import im.zego.zegoexpress.constants.ZegoMediaPlayerState;
import im.zego.zegoexpress.constants.ZegoVideoFrameFormat;
import im.zego.zegoexpress.entity.ZegoCanvas;

/**
 * Media player. Created by {@link ZegoExpressEngine#createMediaPlayer} and released with
 * {@link ZegoExpressEngine#destroyMediaPlayer}; every call forwards to ZegoMediaPlayerJni.
 */
public final class ZegoMediaPlayer {

    /**
     * Package-private, so only code in this package can create a player; apps cannot call new on
     * it.
     */
    ZegoMediaPlayer() {
    }

    /**
     * Set the handler of this player's state, network and progress events.
     *
     * @param handler The event handler.
     */
    public void setEventHandler(IZegoMediaPlayerEventHandler handler) {
        // The class holds no fields, so this instance is the only per-player key, and every call
        // passes it first.
        ZegoMediaPlayerJni.setEventHandler(this, handler);
    }

    /**
     * Set the handler of this player's video frames, in the given format.
     *
     * @param handler The video handler; null turns the frames off.
     * @param format The format of the video frames.
     */
    public void setVideoHandler(IZegoMediaPlayerVideoHandler handler, ZegoVideoFrameFormat format) {
        // The JNI call takes format before handler, the reverse of this method's order; keep the
        // two in step if either signature changes.
        ZegoMediaPlayerJni.setVideoHandler(this, format, handler);
    }

    /**
     * Set the handler of this player's audio frames.
     *
     * @param handler The audio handler; null turns the frames off.
     */
    public void setAudioHandler(IZegoMediaPlayerAudioHandler handler) {
        ZegoMediaPlayerJni.setAudioHandler(this, handler);
    }

    /**
     * Load a media resource.
     *
     * @param path The local path or network address of the resource.
     * @param callback The callback that gets the result of the load.
     */
    public void loadResource(String path, IZegoMediaPlayerLoadResourceCallback callback) {
        // Nothing is returned; success or failure reaches the app only through callback, with
        // errorCode 0 for success.
        ZegoMediaPlayerJni.loadResource(this, path, callback);
    }

    /**
     * Start playing the loaded resource.
     */
    public void start() {
        ZegoMediaPlayerJni.start(this);
    }

    /**
     * Stop playing.
     */
    public void stop() {
        ZegoMediaPlayerJni.stop(this);
    }

    /**
     * Pause playing.
     */
    public void pause() {
        ZegoMediaPlayerJni.pause(this);
    }

    /**
     * Resume playing after a pause.
     */
    public void resume() {
        ZegoMediaPlayerJni.resume(this);
    }

    /**
     * Seek to a position in the resource.
     *
     * @param millisecond The position, in milliseconds.
     * @param callback The callback that gets the result of the seek.
     */
    public void seekTo(long millisecond, IZegoMediaPlayerSeekToCallback callback) {
        // The position goes through as given; this class does no range check for negative values
        // or values past getTotalDuration().
        ZegoMediaPlayerJni.seekTo(this, millisecond, callback);
    }

    /**
     * Set whether the resource plays again from the start when it ends.
     *
     * @param enable Whether to repeat.
     */
    public void enableRepeat(boolean enable) {
        ZegoMediaPlayerJni.enableRepeat(this, enable);
    }

    /**
     * Set whether the player's audio is mixed into the published stream.
     *
     * @param enable Whether to mix the audio in.
     */
    public void enableAux(boolean enable) {
        ZegoMediaPlayerJni.enableAux(this, enable);
    }

    /**
     * Set whether the player's audio is muted locally.
     *
     * @param mute Whether to mute the local playback.
     */
    public void muteLocal(boolean mute) {
        ZegoMediaPlayerJni.muteLocal(this, mute);
    }

    /**
     * Set the view that the player's video is rendered in.
     *
     * @param canvas The view, its view mode and background colour; null clears it.
     */
    public void setPlayerCanvas(ZegoCanvas canvas) {
        ZegoMediaPlayerJni.setPlayerCanvas(this, canvas);
    }

    /**
     * Set the player's volume.
     *
     * @param volume The volume.
     */
    public void setVolume(int volume) {
        // The volume is passed on unclamped; this class sets no range.
        ZegoMediaPlayerJni.setVolume(this, volume);
    }

    /**
     * Get the player's volume.
     *
     * @return The volume.
     */
    public int getVolume() {
        return ZegoMediaPlayerJni.getVolume(this);
    }

    /**
     * Set how often progress events arrive.
     *
     * @param millisecond The interval, in milliseconds.
     */
    public void setProgressInterval(long millisecond) {
        // The interval is passed on unchecked, so zero or negative values reach the native call as
        // they are.
        ZegoMediaPlayerJni.setProgressInterval(this, millisecond);
    }

    /**
     * Get the total duration of the loaded resource.
     *
     * @return The total duration, in milliseconds.
     */
    public long getTotalDuration() {
        return ZegoMediaPlayerJni.getTotalDuration(this);
    }

    /**
     * Get the current playing position.
     *
     * @return The position, in milliseconds.
     */
    public long getCurrentProgress() {
        return ZegoMediaPlayerJni.getCurrentProgress(this);
    }

    /**
     * Get the player's current state.
     *
     * @return The current state.
     */
    public ZegoMediaPlayerState getCurrentState() {
        return ZegoMediaPlayerJni.getCurrentState(this);
    }

    /**
     * Get the player's index in the native engine.
     *
     * @return The index.
     */
    public int getIndex() {
        // Read from native on every call; nothing is cached here.
        return ZegoMediaPlayerJni.getIndex(this);
    }
}
