package im.zego.zegoexpress.entity;

/**
 * Progress of a recording of captured data.
 */
public class ZegoDataRecordProgress {
    /** Recorded time, in milliseconds. */
    public long duration;

    /** Size of the file so far, in bytes. */
    public long currentFileSize;
}
