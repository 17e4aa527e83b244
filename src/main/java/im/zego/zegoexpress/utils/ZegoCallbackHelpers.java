/*
 * Gives one static entry point per callback, each passing its arguments unchanged to one handler
 * method and returning nothing. The room event forwards take the handler typed as
 * IZegoEventHandler. The custom video capture, custom video render and media player video forwards
 * take it as Object and cast it at the call. No method checks its handler, so a null one fails
 * with NullPointerException, and an Object of the wrong kind fails with ClassCastException.
 */
package im.zego.zegoexpress.utils;

import im.zego.zegoexpress.ZegoMediaPlayer;
import im.zego.zegoexpress.callback.IZegoCustomVideoCaptureHandler;
import im.zego.zegoexpress.callback.IZegoCustomVideoRenderHandler;
import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.callback.IZegoMediaPlayerVideoHandler;
import im.zego.zegoexpress.constants.ZegoPublishChannel;
import im.zego.zegoexpress.constants.ZegoRemoteDeviceState;
import im.zego.zegoexpress.constants.ZegoVideoFlipMode;
import im.zego.zegoexpress.entity.ZegoVideoEncodedFrameParam;
import im.zego.zegoexpress.entity.ZegoVideoFrameParam;

import java.nio.ByteBuffer;

/**
 * Calls one handler method each, with the arguments it is given. Handlers kept as Object are cast
 * to their type here.
 */
public final class ZegoCallbackHelpers {

    /**
     * The publish channel is handed over as the enum with no conversion here, and the other room
     * event forwards below work the same way.
     */
    public static void callOnPublisherCapturedVideoFirstFrameMethod(IZegoEventHandler handler, ZegoPublishChannel channel) {
        handler.onPublisherCapturedVideoFirstFrame(channel);
    }

    public static void callOnPublisherVideoSizeChangedMethod(IZegoEventHandler handler, int width, int height, ZegoPublishChannel channel) {
        handler.onPublisherVideoSizeChanged(width, height, channel);
    }

    public static void callOnPlayerRecvVideoFirstFrameMethod(IZegoEventHandler handler, String streamID) {
        handler.onPlayerRecvVideoFirstFrame(streamID);
    }

    public static void callOnPlayerRenderVideoFirstFrameMethod(IZegoEventHandler handler, String streamID) {
        handler.onPlayerRenderVideoFirstFrame(streamID);
    }

    public static void callOnPlayerVideoSizeChangedMethod(IZegoEventHandler handler, String streamID, int width, int height) {
        handler.onPlayerVideoSizeChanged(streamID, width, height);
    }

    public static void callOnRemoteCameraStateUpdateMethod(IZegoEventHandler handler, String streamID, ZegoRemoteDeviceState state) {
        handler.onRemoteCameraStateUpdate(streamID, state);
    }

    /**
     * The cast runs on every call, so a handler of another type only fails when this method is
     * reached.
     */
    public static void callCustomVideoCaptureOnStartMethod(Object handler, ZegoPublishChannel channel) {
        ((IZegoCustomVideoCaptureHandler) handler).onStart(channel);
    }

    public static void callCustomVideoCaptureOnStopMethod(Object handler, ZegoPublishChannel channel) {
        ((IZegoCustomVideoCaptureHandler) handler).onStop(channel);
    }

    /**
     * The plane buffers and their lengths go through as the same arrays, so the handler reads
     * plane i from data[i] with its length at dataLength[i].
     */
    public static void callCustomVideoRenderOnCapturedVideoFrameRawDataMethod(Object handler, ByteBuffer[] data, int[] dataLength, ZegoVideoFrameParam param, ZegoVideoFlipMode flipMode, ZegoPublishChannel channel) {
        ((IZegoCustomVideoRenderHandler) handler).onCapturedVideoFrameRawData(data, dataLength, param, flipMode, channel);
    }

    /**
     * The encoded length travels apart from the buffer, and the reference time and stream ID are
     * passed along unchanged.
     */
    public static void callCustomVideoRenderOnRemoteVideoFrameEncodedDataMethod(Object handler, ByteBuffer data, int dataLength, ZegoVideoEncodedFrameParam param, long referenceTimeMillisecond, String streamID) {
        ((IZegoCustomVideoRenderHandler) handler).onRemoteVideoFrameEncodedData(data, dataLength, param, referenceTimeMillisecond, streamID);
    }

    public static void callCustomVideoRenderOnCustomVideoRenderRemoteFrameDataMethod(Object handler, ByteBuffer[] data, int[] dataLength, ZegoVideoFrameParam param, String streamID) {
        ((IZegoCustomVideoRenderHandler) handler).onCustomVideoRenderRemoteFrameData(data, dataLength, param, streamID);
    }

    /**
     * The player instance is forwarded with the frame, so the handler is told which player the
     * frame came from.
     */
    public static void callMediaVideoFrameMethod(Object handler, ZegoMediaPlayer mediaPlayer, ByteBuffer[] data, int[] dataLength, ZegoVideoFrameParam param) {
        ((IZegoMediaPlayerVideoHandler) handler).onVideoFrame(mediaPlayer, data, dataLength, param);
    }
}
