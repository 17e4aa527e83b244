package im.zego.zegoexpress.callback;

import im.zego.zegoexpress.entity.ZegoAudioFrameParam;

import java.nio.ByteBuffer;

/**
 * Raw audio data for the app.
 */
public abstract class IZegoAudioDataHandler {
    /** Captured audio. */
    public void onCapturedAudioData(ByteBuffer data, int dataLength, ZegoAudioFrameParam param) {
    }

    /** Played or mixed audio. */
    public void onRemoteAudioData(ByteBuffer data, int dataLength, ZegoAudioFrameParam param) {
    }
}
