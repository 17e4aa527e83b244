package im.zego.zegoexpress.callback;

import im.zego.zegoexpress.entity.ZegoAudioMixingData;

/**
 * Supplies audio to mix into the published stream.
 */
public interface IZegoAudioMixingHandler {
    /** Returns the next audio data to mix. */
    ZegoAudioMixingData onAudioMixingCopyData(int expectedDataLength);
}
