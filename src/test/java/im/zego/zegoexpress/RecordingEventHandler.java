/*
 * Implements the app-facing event handler for tests by turning each callback into one text line
 * and appending it to a list owned by the test, so a whole run of callbacks can be compared with a
 * list of expected strings. Every override passes its event name and arguments to record, which
 * joins them through line. The media player tests also call line directly to format their own
 * events. Some overrides record only part of an argument, such as a message's content and sequence
 * or a user's ID, so those lines do not depend on how the entity prints.
 */
package im.zego.zegoexpress;

import im.zego.zegoexpress.callback.IZegoEventHandler;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Records every event as one line: the method's name and its values, separated by spaces.
 */
class RecordingEventHandler extends IZegoEventHandler {
    /**
     * The same list the test passed in, not a copy: the test clears it between checks, and
     * MediaPlayerTest adds its own lines to it.
     */
    private final List<String> events;

    RecordingEventHandler(List<String> events) {
        this.events = events;
    }

    /**
     * Joins the parts with single spaces. byte[] and float[] print by content, so {9, 8} gives [9,
     * 8]; everything else goes through String.valueOf, so null prints as null. For example,
     * line("state", 0, PLAYING, 0) gives "state 0 PLAYING 0".
     */
    static String line(Object... parts) {
        StringBuilder line = new StringBuilder();
        for (Object part : parts) {
            // The separator goes before every part except the first, so there is no leading or
            // trailing space, and an empty parts array gives an empty string.
            if (line.length() > 0) {
                line.append(' ');
            }
            // Only these two array types are expanded; other arrays, and values inside lists or
            // maps, use their own toString.
            line.append(part instanceof byte[] ? Arrays.toString((byte[]) part) : part instanceof float[] ? Arrays.toString((float[]) part) : String.valueOf(part));
        }
        return line.toString();
    }

    private void record(Object... parts) {
        events.add(line(parts));
    }

    @Override
    public void onRoomStateUpdate(String roomID, ZegoRoomState state, int errorCode, JSONObject extendedData) {
        // extendedData is printed as its JSON text, so an empty object appears as {}.
        record("onRoomStateUpdate", roomID, state, errorCode, extendedData);
    }

    @Override
    public void onRoomUserUpdate(String roomID, ZegoUpdateType updateType, ArrayList<ZegoUser> userList) {
        // The ArrayList prints as bracketed elements, which the tests match with List.of of the
        // same elements.
        record("onRoomUserUpdate", roomID, updateType, userList);
    }

    @Override
    public void onRoomOnlineUserCountUpdate(String roomID, int count) {
        record("onRoomOnlineUserCountUpdate", roomID, count);
    }

    @Override
    public void onRoomStreamUpdate(String roomID, ZegoUpdateType updateType, ArrayList<ZegoStream> streamList) {
        record("onRoomStreamUpdate", roomID, updateType, streamList);
    }

    @Override
    public void onRoomStreamExtraInfoUpdate(String roomID, ArrayList<ZegoStream> streamList) {
        record("onRoomStreamExtraInfoUpdate", roomID, streamList);
    }

    @Override
    public void onRoomExtraInfoUpdate(String roomID, ArrayList<ZegoRoomExtraInfo> roomExtraInfoList) {
        record("onRoomExtraInfoUpdate", roomID, roomExtraInfoList);
    }

    @Override
    public void onRoomRecvReliableMessage(String roomID, ZegoReliableMessage message) {
        // Only content and latestSeq are kept, and a null message would throw here.
        record("onRoomRecvReliableMessage", roomID, message.content, message.latestSeq);
    }

    @Override
    public void onRoomUpdateReliableMessageInfo(String roomID, String msgType, int latestSeq) {
        record("onRoomUpdateReliableMessageInfo", roomID, msgType, latestSeq);
    }

    @Override
    public void onPublisherStateUpdate(String streamID, ZegoPublisherState state, int errorCode, JSONObject extendedData) {
        record("onPublisherStateUpdate", streamID, state, errorCode, extendedData);
    }

    @Override
    public void onPublisherQualityUpdate(String streamID, ZegoPublishStreamQuality quality) {
        record("onPublisherQualityUpdate", streamID, quality);
    }

    @Override
    public void onPublisherCapturedAudioFirstFrame() {
        record("onPublisherCapturedAudioFirstFrame");
    }

    @Override
    public void onPublisherCapturedVideoFirstFrame(ZegoPublishChannel channel) {
        // The channel arrives as an enum, already converted from the native int index.
        record("onPublisherCapturedVideoFirstFrame", channel);
    }

    @Override
    public void onPublisherVideoSizeChanged(int width, int height, ZegoPublishChannel channel) {
        record("onPublisherVideoSizeChanged", width, height, channel);
    }

    @Override
    public void onPublisherRelayCDNStateUpdate(String streamID, ArrayList<ZegoStreamRelayCDNInfo> infoList) {
        record("onPublisherRelayCDNStateUpdate", streamID, infoList);
    }

    @Override
    public void onPlayerStateUpdate(String streamID, ZegoPlayerState state, int errorCode, JSONObject extendedData) {
        record("onPlayerStateUpdate", streamID, state, errorCode, extendedData);
    }

    @Override
    public void onPlayerQualityUpdate(String streamID, ZegoPlayStreamQuality quality) {
        record("onPlayerQualityUpdate", streamID, quality);
    }

    @Override
    public void onPlayerMediaEvent(String streamID, ZegoPlayerMediaEvent event) {
        record("onPlayerMediaEvent", streamID, event);
    }

    @Override
    public void onPlayerRecvAudioFirstFrame(String streamID) {
        record("onPlayerRecvAudioFirstFrame", streamID);
    }

    @Override
    public void onPlayerRecvVideoFirstFrame(String streamID) {
        record("onPlayerRecvVideoFirstFrame", streamID);
    }

    @Override
    public void onPlayerRenderVideoFirstFrame(String streamID) {
        record("onPlayerRenderVideoFirstFrame", streamID);
    }

    @Override
    public void onPlayerVideoSizeChanged(String streamID, int width, int height) {
        record("onPlayerVideoSizeChanged", streamID, width, height);
    }

    @Override
    public void onPlayerRecvSEI(String streamID, byte[] data) {
        // data is a byte[], which line expands into its values.
        record("onPlayerRecvSEI", streamID, data);
    }

    @Override
    public void onMixerRelayCDNStateUpdate(String taskID, ArrayList<ZegoStreamRelayCDNInfo> infoList) {
        record("onMixerRelayCDNStateUpdate", taskID, infoList);
    }

    @Override
    public void onMixerSoundLevelUpdate(HashMap<Integer, Float> soundLevels) {
        // HashMap's toString gives the {key=value} form, for example {3=0.25}.
        record("onMixerSoundLevelUpdate", soundLevels);
    }

    @Override
    public void onCapturedSoundLevelUpdate(float soundLevel) {
        record("onCapturedSoundLevelUpdate", soundLevel);
    }

    @Override
    public void onRemoteSoundLevelUpdate(HashMap<String, Float> soundLevels) {
        record("onRemoteSoundLevelUpdate", soundLevels);
    }

    @Override
    public void onCapturedAudioSpectrumUpdate(float[] audioSpectrum) {
        // The float[] is expanded by line into its values.
        record("onCapturedAudioSpectrumUpdate", audioSpectrum);
    }

    @Override
    public void onRemoteAudioSpectrumUpdate(HashMap<String, float[]> audioSpectrums) {
        record("onRemoteAudioSpectrumUpdate", audioSpectrums);
    }

    @Override
    public void onRemoteCameraStateUpdate(String streamID, ZegoRemoteDeviceState state) {
        record("onRemoteCameraStateUpdate", streamID, state);
    }

    @Override
    public void onRemoteMicStateUpdate(String streamID, ZegoRemoteDeviceState state) {
        record("onRemoteMicStateUpdate", streamID, state);
    }

    @Override
    public void onDeviceError(int errorCode, String deviceName) {
        record("onDeviceError", errorCode, deviceName);
    }

    @Override
    public void onEngineStateUpdate(ZegoEngineState state) {
        record("onEngineStateUpdate", state);
    }

    /** Only the code and the function: the message is the native layer's own text. */
    @Override
    public void onDebugError(int errorCode, String funcName, String info) {
        record("onDebugError", errorCode, funcName);
    }

    @Override
    public void onIMRecvBroadcastMessage(String roomID, ArrayList<ZegoBroadcastMessageInfo> messageList) {
        record("onIMRecvBroadcastMessage", roomID, messageList);
    }

    @Override
    public void onIMRecvBarrageMessage(String roomID, ArrayList<ZegoBarrageMessageInfo> messageList) {
        record("onIMRecvBarrageMessage", roomID, messageList);
    }

    @Override
    public void onIMRecvCustomCommand(String roomID, ZegoUser fromUser, String command) {
        // Only the sender's userID is recorded, and a null fromUser would throw here.
        record("onIMRecvCustomCommand", roomID, fromUser.userID, command);
    }
}
