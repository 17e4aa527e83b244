package im.zego.zegoexpress.callback;

import im.zego.zegoexpress.constants.ZegoPublishChannel;

/**
 * Custom video capture events.
 */
public abstract class IZegoCustomVideoCaptureHandler {
    /** The engine needs frames from the app on this channel. */
    public void onStart(ZegoPublishChannel channel) {
    }

    /** The engine no longer needs frames on this channel. */
    public void onStop(ZegoPublishChannel channel) {
    }
}
