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

    ZegoMediaPlayer() {
    }

    /**
     * Set the handler of this player's state, network and progress events.
     */
    public void setEventHandler(IZegoMediaPlayerEventHandler handler) {
        ZegoMediaPlayerJni.setEventHandler(this, handler);
    }

    /**
     * Set the handler of this player's video frames, in the given format; null turns them off.
     */
    public void setVideoHandler(IZegoMediaPlayerVideoHandler handler, ZegoVideoFrameFormat format) {
        ZegoMediaPlayerJni.setVideoHandler(this, format, handler);
    }

    /**
     * Set the handler of this player's audio frames; null turns them off.
     */
    public void setAudioHandler(IZegoMediaPlayerAudioHandler handler) {
        ZegoMediaPlayerJni.setAudioHandler(this, handler);
    }

    /**
     * Load a media resource; the callback gets the result.
     */
    public void loadResource(String path, IZegoMediaPlayerLoadResourceCallback callback) {
        ZegoMediaPlayerJni.loadResource(this, path, callback);
    }

    public void start() {
        ZegoMediaPlayerJni.start(this);
    }

    public void stop() {
        ZegoMediaPlayerJni.stop(this);
    }

    public void pause() {
        ZegoMediaPlayerJni.pause(this);
    }

    public void resume() {
        ZegoMediaPlayerJni.resume(this);
    }

    /**
     * Seek to a position, in milliseconds; the callback gets the result.
     */
    public void seekTo(long millisecond, IZegoMediaPlayerSeekToCallback callback) {
        ZegoMediaPlayerJni.seekTo(this, millisecond, callback);
    }

    public void enableRepeat(boolean enable) {
        ZegoMediaPlayerJni.enableRepeat(this, enable);
    }

    /**
     * Whether the player's audio is mixed into the published stream.
     */
    public void enableAux(boolean enable) {
        ZegoMediaPlayerJni.enableAux(this, enable);
    }

    /**
     * Whether the player's audio is muted locally.
     */
    public void muteLocal(boolean mute) {
        ZegoMediaPlayerJni.muteLocal(this, mute);
    }

    public void setPlayerCanvas(ZegoCanvas canvas) {
        ZegoMediaPlayerJni.setPlayerCanvas(this, canvas);
    }

    public void setVolume(int volume) {
        ZegoMediaPlayerJni.setVolume(this, volume);
    }

    public int getVolume() {
        return ZegoMediaPlayerJni.getVolume(this);
    }

    /**
     * Set how often progress events arrive, in milliseconds.
     */
    public void setProgressInterval(long millisecond) {
        ZegoMediaPlayerJni.setProgressInterval(this, millisecond);
    }

    public long getTotalDuration() {
        return ZegoMediaPlayerJni.getTotalDuration(this);
    }

    public long getCurrentProgress() {
        return ZegoMediaPlayerJni.getCurrentProgress(this);
    }

    public ZegoMediaPlayerState getCurrentState() {
        return ZegoMediaPlayerJni.getCurrentState(this);
    }

    public int getIndex() {
        return ZegoMediaPlayerJni.getIndex(this);
    }
}
