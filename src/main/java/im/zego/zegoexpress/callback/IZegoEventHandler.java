package im.zego.zegoexpress.callback;

import im.zego.zegoexpress.constants.ZegoEngineState;
import im.zego.zegoexpress.constants.ZegoPlayerMediaEvent;
import im.zego.zegoexpress.constants.ZegoPlayerState;
import im.zego.zegoexpress.constants.ZegoPublishChannel;
import im.zego.zegoexpress.constants.ZegoPublisherState;
import im.zego.zegoexpress.constants.ZegoRemoteDeviceState;
import im.zego.zegoexpress.constants.ZegoRoomState;
import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.entity.ZegoBarrageMessageInfo;
import im.zego.zegoexpress.entity.ZegoBroadcastMessageInfo;
import im.zego.zegoexpress.entity.ZegoPlayStreamQuality;
import im.zego.zegoexpress.entity.ZegoPublishStreamQuality;
import im.zego.zegoexpress.entity.ZegoReliableMessage;
import im.zego.zegoexpress.entity.ZegoRoomExtraInfo;
import im.zego.zegoexpress.entity.ZegoStream;
import im.zego.zegoexpress.entity.ZegoStreamRelayCDNInfo;
import im.zego.zegoexpress.entity.ZegoUser;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Engine events. Override the ones the app needs; the others do nothing.
 */
public abstract class IZegoEventHandler {
    /** The connection state of a room changed. */
    public void onRoomStateUpdate(String roomID, ZegoRoomState state, int errorCode, JSONObject extendedData) {
    }

    /** Users joined or left a room. */
    public void onRoomUserUpdate(String roomID, ZegoUpdateType updateType, ArrayList<ZegoUser> userList) {
    }

    /** The number of users online in a room changed. */
    public void onRoomOnlineUserCountUpdate(String roomID, int count) {
    }

    /** Streams were added to or removed from a room. */
    public void onRoomStreamUpdate(String roomID, ZegoUpdateType updateType, ArrayList<ZegoStream> streamList) {
    }

    /** The extra information of streams in a room changed. */
    public void onRoomStreamExtraInfoUpdate(String roomID, ArrayList<ZegoStream> streamList) {
    }

    /** The extra information of a room changed. */
    public void onRoomExtraInfoUpdate(String roomID, ArrayList<ZegoRoomExtraInfo> roomExtraInfoList) {
    }

    /** A reliable message arrived. */
    public void onRoomRecvReliableMessage(String roomID, ZegoReliableMessage message) {
    }

    /** A reliable message type has a new latest sequence number. */
    public void onRoomUpdateReliableMessageInfo(String roomID, String msgType, int latestSeq) {
    }

    /** The publishing state of a stream changed. */
    public void onPublisherStateUpdate(String streamID, ZegoPublisherState state, int errorCode, JSONObject extendedData) {
    }

    /** Quality of a published stream. */
    public void onPublisherQualityUpdate(String streamID, ZegoPublishStreamQuality quality) {
    }

    /** The first audio frame was captured. */
    public void onPublisherCapturedAudioFirstFrame() {
    }

    /** The first video frame of a channel was captured. */
    public void onPublisherCapturedVideoFirstFrame(ZegoPublishChannel channel) {
    }

    /** The captured video size of a channel changed. */
    public void onPublisherVideoSizeChanged(int width, int height, ZegoPublishChannel channel) {
    }

    /** The CDN relay state of a published stream changed. */
    public void onPublisherRelayCDNStateUpdate(String streamID, ArrayList<ZegoStreamRelayCDNInfo> infoList) {
    }

    /** The playing state of a stream changed. */
    public void onPlayerStateUpdate(String streamID, ZegoPlayerState state, int errorCode, JSONObject extendedData) {
    }

    /** Quality of a played stream. */
    public void onPlayerQualityUpdate(String streamID, ZegoPlayStreamQuality quality) {
    }

    /** A media event of a played stream. */
    public void onPlayerMediaEvent(String streamID, ZegoPlayerMediaEvent event) {
    }

    /** The first audio frame of a played stream arrived. */
    public void onPlayerRecvAudioFirstFrame(String streamID) {
    }

    /** The first video frame of a played stream arrived. */
    public void onPlayerRecvVideoFirstFrame(String streamID) {
    }

    /** The first video frame of a played stream was rendered. */
    public void onPlayerRenderVideoFirstFrame(String streamID) {
    }

    /** The video size of a played stream changed. */
    public void onPlayerVideoSizeChanged(String streamID, int width, int height) {
    }

    /** SEI of a played stream arrived. */
    public void onPlayerRecvSEI(String streamID, byte[] data) {
    }

    /** The CDN relay state of a mixing task changed. */
    public void onMixerRelayCDNStateUpdate(String taskID, ArrayList<ZegoStreamRelayCDNInfo> infoList) {
    }

    /** Sound levels of the streams in a mix, by sound level ID. */
    public void onMixerSoundLevelUpdate(HashMap<Integer, Float> soundLevels) {
    }

    /** Sound level of the captured audio. */
    public void onCapturedSoundLevelUpdate(float soundLevel) {
    }

    /** Sound levels of the played streams, by stream ID. */
    public void onRemoteSoundLevelUpdate(HashMap<String, Float> soundLevels) {
    }

    /** Spectrum of the captured audio. */
    public void onCapturedAudioSpectrumUpdate(float[] audioSpectrum) {
    }

    /** Spectra of the played streams, by stream ID. */
    public void onRemoteAudioSpectrumUpdate(HashMap<String, float[]> audioSpectrums) {
    }

    /** The camera state of a remote stream changed. */
    public void onRemoteCameraStateUpdate(String streamID, ZegoRemoteDeviceState state) {
    }

    /** The microphone state of a remote stream changed. */
    public void onRemoteMicStateUpdate(String streamID, ZegoRemoteDeviceState state) {
    }

    /** A local device failed. */
    public void onDeviceError(int errorCode, String deviceName) {
    }

    /** The engine started or stopped its audio and video work. */
    public void onEngineStateUpdate(ZegoEngineState state) {
    }

    /** A call failed, or succeeded with enable_debug_error_always set. */
    public void onDebugError(int errorCode, String funcName, String info) {
    }

    /** Broadcast messages arrived. */
    public void onIMRecvBroadcastMessage(String roomID, ArrayList<ZegoBroadcastMessageInfo> messageList) {
    }

    /** Barrage messages arrived. */
    public void onIMRecvBarrageMessage(String roomID, ArrayList<ZegoBarrageMessageInfo> messageList) {
    }

    /** A custom command arrived. */
    public void onIMRecvCustomCommand(String roomID, ZegoUser fromUser, String command) {
    }
}
