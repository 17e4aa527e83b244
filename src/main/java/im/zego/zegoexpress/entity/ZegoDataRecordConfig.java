package im.zego.zegoexpress.entity;

import im.zego.zegoexpress.constants.ZegoDataRecordType;

/**
 * Settings of a recording of captured data.
 */
public class ZegoDataRecordConfig {
    /** Path of the file to record to. */
    public String filePath;

    /** What the recording holds. */
    public ZegoDataRecordType recordType = ZegoDataRecordType.AUDIO_AND_VIDEO;
}
