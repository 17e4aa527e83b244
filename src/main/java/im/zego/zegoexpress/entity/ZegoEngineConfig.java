package im.zego.zegoexpress.entity;

import java.util.HashMap;

/**
 * Advanced engine settings, applied when the engine is created.
 */
public class ZegoEngineConfig {
    /** Advanced settings by key. */
    public HashMap<String, String> advancedConfig;

    /** Custom video render settings; null for none. */
    public ZegoCustomVideoRenderConfig customVideoRenderConfig;

    /** Custom video capture on the main channel; null for none. */
    public ZegoCustomVideoCaptureConfig customVideoCaptureMainConfig;

    /** Custom video capture on the auxiliary channel; null for none. */
    public ZegoCustomVideoCaptureConfig customVideoCaptureAuxConfig;

    /** Log settings. */
    public ZegoLogConfig logConfig = new ZegoLogConfig();
}
