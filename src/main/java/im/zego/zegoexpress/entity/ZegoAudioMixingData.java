package im.zego.zegoexpress.entity;

/**
 * Audio data to mix in.
 */
public class ZegoAudioMixingData {
}
