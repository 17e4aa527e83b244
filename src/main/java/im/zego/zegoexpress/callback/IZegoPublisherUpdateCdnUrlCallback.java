package im.zego.zegoexpress.callback;

/**
 * Result of adding or removing a CDN URL.
 */
public interface IZegoPublisherUpdateCdnUrlCallback {
    /** Gets the result; an errorCode of 0 means success. */
    void onPublisherUpdateCdnUrlResult(int errorCode);
}
