package im.zego.zegoexpress.entity;

/**
 * Log settings.
 */
public class ZegoLogConfig {
    /** Folder of the log files; null for the default. */
    public String logPath;

    /** Largest size of a log file, in bytes; 0 for the default. */
    public long logSize;
}
