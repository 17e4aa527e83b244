package im.zego.zegoexpress;

import android.app.Application;
import android.graphics.SurfaceTexture;

import im.zego.zegoexpress.callback.IZegoAudioDataHandler;
import im.zego.zegoexpress.callback.IZegoAudioMixingHandler;
import im.zego.zegoexpress.callback.IZegoCustomAudioProcessHandler;
import im.zego.zegoexpress.callback.IZegoCustomVideoCaptureHandler;
import im.zego.zegoexpress.callback.IZegoCustomVideoRenderHandler;
import im.zego.zegoexpress.callback.IZegoDataRecordEventHandler;
import im.zego.zegoexpress.callback.IZegoDestroyCompletionCallback;
import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.callback.IZegoIMSendBarrageMessageCallback;
import im.zego.zegoexpress.callback.IZegoIMSendBroadcastMessageCallback;
import im.zego.zegoexpress.callback.IZegoIMSendCustomCommandCallback;
import im.zego.zegoexpress.callback.IZegoMixerStartCallback;
import im.zego.zegoexpress.callback.IZegoMixerStopCallback;
import im.zego.zegoexpress.callback.IZegoPublisherSetStreamExtraInfoCallback;
import im.zego.zegoexpress.callback.IZegoPublisherUpdateCdnUrlCallback;
import im.zego.zegoexpress.callback.IZegoRoomGetReliableMessageCallback;
import im.zego.zegoexpress.callback.IZegoRoomSendReliableMessageCallback;
import im.zego.zegoexpress.callback.IZegoRoomSetRoomExtraInfoCallback;
import im.zego.zegoexpress.constants.ZegoAECMode;
import im.zego.zegoexpress.constants.ZegoANSMode;
import im.zego.zegoexpress.constants.ZegoCapturePipelineScaleMode;
import im.zego.zegoexpress.constants.ZegoLanguage;
import im.zego.zegoexpress.constants.ZegoOrientation;
import im.zego.zegoexpress.constants.ZegoPublishChannel;
import im.zego.zegoexpress.constants.ZegoScenario;
import im.zego.zegoexpress.constants.ZegoTrafficControlMinVideoBitrateMode;
import im.zego.zegoexpress.constants.ZegoVideoFlipMode;
import im.zego.zegoexpress.constants.ZegoVideoMirrorMode;
import im.zego.zegoexpress.constants.ZegoViewMode;
import im.zego.zegoexpress.constants.ZegoVolumeType;
import im.zego.zegoexpress.entity.ZegoAudioConfig;
import im.zego.zegoexpress.entity.ZegoAudioFrameParam;
import im.zego.zegoexpress.entity.ZegoBeautifyOption;
import im.zego.zegoexpress.entity.ZegoCDNConfig;
import im.zego.zegoexpress.entity.ZegoCanvas;
import im.zego.zegoexpress.entity.ZegoCustomAudioConfig;
import im.zego.zegoexpress.entity.ZegoCustomAudioProcessConfig;
import im.zego.zegoexpress.entity.ZegoCustomVideoCaptureConfig;
import im.zego.zegoexpress.entity.ZegoCustomVideoRenderConfig;
import im.zego.zegoexpress.entity.ZegoDataRecordConfig;
import im.zego.zegoexpress.entity.ZegoEngineConfig;
import im.zego.zegoexpress.entity.ZegoMixerTask;
import im.zego.zegoexpress.entity.ZegoPlayerConfig;
import im.zego.zegoexpress.entity.ZegoReverbParam;
import im.zego.zegoexpress.entity.ZegoRoomConfig;
import im.zego.zegoexpress.entity.ZegoUser;
import im.zego.zegoexpress.entity.ZegoVideoConfig;
import im.zego.zegoexpress.entity.ZegoVideoEncodedFrameParam;
import im.zego.zegoexpress.entity.ZegoVideoFrameParam;
import im.zego.zegoexpress.entity.ZegoVoiceChangerParam;
import im.zego.zegoexpress.entity.ZegoWatermark;

import java.nio.ByteBuffer;
import java.util.ArrayList;

/**
 * Engine interface.
 *
 * Every call is forwarded to the native layer. Overloads without a channel use {@link ZegoPublishChannel#MAIN}.
 */
public class ZegoExpressEngine {

    /**
     * The constructor is package-private, so code outside this package cannot call new. Callers
     * get an instance from createEngine or getEngine, and both return whatever
     * ZegoExpressEngineJni hands back.
     */
    ZegoExpressEngine(){}

    /**
     * Create an ZegoExpressEngine.
     *
     * @param appID The AppID issued for developers.
     * @param appSign The AppSign issued for developers.
     * @param useTestEnv Determine the environment of connection. 'true' is test environment while 'false' is official environment.
     * @param scenario The business scenario.
     * @param application The Application object of the android system.
     * @param eventHandler Callback Handler.
     * @return ZegoExpressEngine object.
     */
    public static ZegoExpressEngine createEngine(long appID, String appSign, boolean useTestEnv, ZegoScenario scenario, Application application, IZegoEventHandler eventHandler){
        // All arguments, including the event handler, go straight to the JNI helper. The returned
        // object is whatever that helper supplies.
        return ZegoExpressEngineJni.createEngine(appID, appSign, useTestEnv, scenario, application, eventHandler);
    }

    /**
     * Destroy ZegoExpressEngine object.
     *
     * @param completionCallback Destroy completion callback
     */
    public static void destroyEngine(IZegoDestroyCompletionCallback completionCallback){
        ZegoExpressEngineJni.destroyEngine(completionCallback);
    }

    /**
     * Get ZegoExpressEngine object.
     *
     * @return ZegoExpressEngine object.
     */
    public static ZegoExpressEngine getEngine(){
        // The result comes straight from the JNI helper. This class does not check it for null.
        return ZegoExpressEngineJni.getEngine();
    }

    /**
     * Set advanced config of engine.
     *
     * @param config ZegoEngineConfig object for setting advanced properties of the engine.
     */
    public static void setEngineConfig(ZegoEngineConfig config){
        ZegoExpressEngineJni.setEngineConfig(config);
    }

    /**
     * Get engine version.
     *
     * @return Engine version
     */
    public static String getVersion(){
        return ZegoExpressEngineJni.getVersion();
    }

    /**
     * Set engine’s callback so as for you to receive notifications about various statuses of the engine.
     *
     * @param eventHandler Callback Handler
     */
    public void setEventHandler(IZegoEventHandler eventHandler){
        // This instance method forwards to a static JNI call and never reads this object's state.
        // Any instance, or a stale one, reaches the same native handler registration.
        ZegoExpressEngineJni.setEventHandler(eventHandler);
    }

    /**
     * Upload SDK logs to the log server.
     */
    public void uploadLog() {
        ZegoExpressEngineJni.uploadLog();
    }

    /**
     * Enable the debug assistant and set the language to print debugging information.
     *
     * @param enable Whether to enable debug assistant.
     * @param language Language of prompt for debugging assistant.
     */
    public void setDebugVerbose(boolean enable, ZegoLanguage language){
        ZegoExpressEngineJni.setDebugVerbose(enable, language);
    }

    /**
     * Users login to the room without advanced room configurations.
     *
     * @param roomID Room ID.
     * @param user User information.
     */
    public void loginRoom(String roomID, ZegoUser user){
        // A null room config is forwarded explicitly. This overload and the three-argument one
        // both reach the same JNI entry, differing only in that argument.
        ZegoExpressEngineJni.loginRoom(roomID, user, null);
    }

    /**
     * Users login to the room.
     *
     * @param roomID Room ID.
     * @param user User information.
     * @param config Room advanced configurations.
     */
    public void loginRoom(String roomID, ZegoUser user, ZegoRoomConfig config){
        ZegoExpressEngineJni.loginRoom(roomID, user, config);
    }

    /**
     * Log in to an additional room while already logged in to another.
     *
     * @param roomID     Room ID.
     * @param roomConfig Room advanced configurations.
     */
    public void loginMultiRoom(String roomID, ZegoRoomConfig roomConfig) {
        ZegoExpressEngineJni.loginMultiRoom(roomID, roomConfig);
    }

    /**
     * Log out of the room.
     *
     * @param roomID Room ID.
     */
    public void logoutRoom(String roomID){
        ZegoExpressEngineJni.logoutRoom(roomID);
    }

    /**
     * Set the extra information of the room.
     *
     * @param roomID Room ID.
     * @param key Key of the extra info.
     * @param value Value of the extra info.
     * @param callback Operation callback
     */
    public void setRoomExtraInfo(String roomID, String key, String value, IZegoRoomSetRoomExtraInfoCallback callback){
        ZegoExpressEngineJni.setRoomExtraInfo(roomID, key, value, callback);
    }

    /**
     * Send reliable message within the room.
     *
     * @deprecated Use sendBroadcastMessage or sendCustomCommand instead.
     *
     * @param roomID Room ID.
     * @param type Message type
     * @param content Message content.
     * @param latestSeq Latest message sequence
     * @param roomSendReliableMessageCallback Operation callback
     */
    @Deprecated
    public void sendReliableMessage(String roomID, String type, String content, int latestSeq, IZegoRoomSendReliableMessageCallback roomSendReliableMessageCallback) {
        // This is a deprecated path kept for existing callers. The newer messaging calls on this
        // class do not use a sequence number.
        ZegoExpressEngineJni.sendReliableMessage(roomID, type, content, latestSeq, roomSendReliableMessageCallback);
    }

    /**
     * Obtain the reliable message at the room.
     *
     * @deprecated
     *
     * @param roomID       Room ID
     * @param type         Message type
     * @param roomCallback Result callback
     */
    @Deprecated
    public void getReliableMessage(String roomID, String type, IZegoRoomGetReliableMessageCallback roomCallback) {
        ZegoExpressEngineJni.getReliableMessage(roomID, type, roomCallback);
    }

    /**
     * Publish a stream on the main channel.
     *
     * @param streamID Stream ID.
     */
    public void startPublishingStream(String streamID) {
        // The single-argument overload always targets ZegoPublishChannel.MAIN. Streams on other
        // channels are unaffected.
        ZegoExpressEngineJni.startPublishingStream(streamID, ZegoPublishChannel.MAIN);
    }

    /**
     * Publish a stream on the specified channel.
     *
     * @param streamID Stream ID.
     * @param channel  Publishing channel.
     */
    public void startPublishingStream(String streamID, ZegoPublishChannel channel) {
        ZegoExpressEngineJni.startPublishingStream(streamID, channel);
    }

    /**
     * Stop publishing the stream of the main channel.
     */
    public void stopPublishingStream() {
        // This stops only the MAIN channel. Streams published on other channels keep publishing
        // until stopped with the channel overload.
        ZegoExpressEngineJni.stopPublishingStream(ZegoPublishChannel.MAIN);
    }

    /**
     * Stop publishing the stream of the specified channel.
     *
     * @param channel Publishing channel.
     */
    public void stopPublishingStream(ZegoPublishChannel channel) {
        ZegoExpressEngineJni.stopPublishingStream(channel);
    }

    /**
     * Set additional stream info of the main channel.
     *
     * @param streamExtraInfo Additional stream info
     * @param setStreamExtraInfoCallback Operation callback
     */
    public void setStreamExtraInfo(String streamExtraInfo, IZegoPublisherSetStreamExtraInfoCallback setStreamExtraInfoCallback) {
        // This updates extra info for the MAIN channel only.
        ZegoExpressEngineJni.setStreamExtraInfo(streamExtraInfo, ZegoPublishChannel.MAIN, setStreamExtraInfoCallback);
    }

    /**
     * Set additional stream info of the specified channel.
     *
     * @param streamExtraInfo Additional stream info
     * @param channel Specified publishing channel to update additional stream information.
     * @param updateCallback Operation callback
     */
    public void setStreamExtraInfo(String streamExtraInfo, ZegoPublishChannel channel, IZegoPublisherSetStreamExtraInfoCallback updateCallback) {
        ZegoExpressEngineJni.setStreamExtraInfo(streamExtraInfo, channel, updateCallback);
    }

    /**
     * Turn on local preview of the main channel.
     *
     * @param canvas Preview canvas
     */
    public void startPreview(ZegoCanvas canvas) {
        ZegoExpressEngineJni.startPreview(canvas, ZegoPublishChannel.MAIN);
    }

    /**
     * Turn on local preview of the specified channel.
     *
     * @param canvas Preview canvas
     * @param channel Publishing channel
     */
    public void startPreview(ZegoCanvas canvas, ZegoPublishChannel channel) {
        ZegoExpressEngineJni.startPreview(canvas, channel);
    }


    /**
     * Stop previewing the main channel.
     */
    public void stopPreview() {
        // This stops the MAIN channel preview only. Previews started on other channels stay on.
        ZegoExpressEngineJni.stopPreview(ZegoPublishChannel.MAIN);
    }

    /**
     * Stop previewing the specified channel.
     *
     * @param channel Publishing channel
     */
    public void stopPreview(ZegoPublishChannel channel) {
        ZegoExpressEngineJni.stopPreview(channel);
    }

    /**
     * Set video configuration of the main channel.
     *
     * @param config Video configuration
     */
    public void setVideoConfig(ZegoVideoConfig config) {
        ZegoExpressEngineJni.setVideoConfig(config, ZegoPublishChannel.MAIN);
    }

    /**
     * Set video configuration of the specified published stream channel.
     *
     * @param config Video configuration
     * @param channel Publishing channel
     */
    public void setVideoConfig(ZegoVideoConfig config, ZegoPublishChannel channel) {
        ZegoExpressEngineJni.setVideoConfig(config, channel);
    }

    /**
     * Get the current video configuration of the main channel.
     */
    public ZegoVideoConfig getVideoConfig() {
        // This reads the MAIN channel's config. Each channel keeps its own setting through the
        // channel overloads.
        return ZegoExpressEngineJni.getVideoConfig(ZegoPublishChannel.MAIN);
    }

    /**
     * Get the current video configuration of the specified published stream channel.
     *
     * @param channel Publishing channel
     */
    public ZegoVideoConfig getVideoConfig(ZegoPublishChannel channel) {
        return ZegoExpressEngineJni.getVideoConfig(channel);
    }

    /**
     * Set the mirror mode of the main channel.
     *
     * @param mirrorMode Mirror mode
     */
    public void setVideoMirrorMode(ZegoVideoMirrorMode mirrorMode) {
        ZegoExpressEngineJni.setVideoMirrorMode(mirrorMode, ZegoPublishChannel.MAIN);
    }

    /**
     * Set the mirror mode of the specified channel.
     *
     * @param mirrorMode Mirror mode
     * @param channel Publishing channel.
     */
    public void setVideoMirrorMode(ZegoVideoMirrorMode mirrorMode, ZegoPublishChannel channel) {
        ZegoExpressEngineJni.setVideoMirrorMode(mirrorMode, channel);
    }

    /**
     * Set app orientation of the main channel.
     *
     * @param orientation App orientation
     */
    public void setAppOrientation(ZegoOrientation orientation) {
        ZegoExpressEngineJni.setAppOrientation(orientation, ZegoPublishChannel.MAIN);
    }

    /**
     * Set app orientation of the specified channel.
     *
     * @param orientation App orientation
     * @param channel Published stream channel
     */
    public void setAppOrientation(ZegoOrientation orientation, ZegoPublishChannel channel) {
        ZegoExpressEngineJni.setAppOrientation(orientation, channel);
    }

    /**
     * Set audio configuration.
     *
     * @param config Audio configuration
     */
    public void setAudioConfig(ZegoAudioConfig config) {
        // The audio config setter has no channel parameter, unlike the video config setter. This
        // one call applies to the whole engine.
        ZegoExpressEngineJni.setAudioConfig(config);
    }

    /**
     * Get the current audio configuration of the publishing stream
     */
    public ZegoAudioConfig getAudioConfig() {
        // Unlike getVideoConfig, there is no per-channel overload.
        return ZegoExpressEngineJni.getAudioConfig();
    }

    /**
     * Mute or unmute publishing stream audio of the main channel.
     *
     * @param mute Whether to mute audio for push.
     */
    public void mutePublishStreamAudio(boolean mute) {
        ZegoExpressEngineJni.mutePublishStreamAudio(mute, ZegoPublishChannel.MAIN);
    }

    /**
     * Mute or unmute publishing stream audio of specified channel.
     *
     * @param mute Whether to mute audio for push.
     * @param channel The publishing stream channel.
     */
    public void mutePublishStreamAudio(boolean mute, ZegoPublishChannel channel) {
        ZegoExpressEngineJni.mutePublishStreamAudio(mute, channel);
    }

    /**
     * Mute or unmute publishing stream video of the main channel.
     *
     * @param mute Whether muting push video stream.
     */
    public void mutePublishStreamVideo(boolean mute) {
        ZegoExpressEngineJni.mutePublishStreamVideo(mute, ZegoPublishChannel.MAIN);
    }

    /**
     * Mute or unmute publishing stream video of specified channel.
     *
     * @param mute Whether muting push video stream.
     * @param channel The publishing stream channel.
     */
    public void mutePublishStreamVideo(boolean mute, ZegoPublishChannel channel) {
        ZegoExpressEngineJni.mutePublishStreamVideo(mute, channel);
    }

    /**
     * Enable or disable traffic control.
     *
     * @param enable Whether to enable traffic control.
     * @param property Traffic control property. If there are multiple properties, they can be combined with '|'.
     */
    public void enableTrafficControl(boolean enable, int property) {
        // property is forwarded as a raw int. Values combined with '|' reach the native layer
        // without validation.
        ZegoExpressEngineJni.enableTrafficControl(enable, property);
    }

    /**
     * Set the lowest video bitrate for traffic control.
     *
     * @param bitrate Minimum video bitrate
     * @param mode Adjustment mode of minimum bitrate
     */
    public void setMinVideoBitrateForTrafficControl(int bitrate, ZegoTrafficControlMinVideoBitrateMode mode) {
        ZegoExpressEngineJni.setMinVideoBitrateForTrafficControl(bitrate, mode);
    }

    /**
     * Set the capture volume.
     *
     * @param volume Capture volume
     */
    public void setCaptureVolume(int volume) {
        ZegoExpressEngineJni.setCaptureVolume(volume);
    }

    /**
     * Add a CDN URL to relay the specified publishing stream to.
     *
     * @param streamID Stream ID
     * @param targetUrl CDN relay URL
     * @param callback Operation callback
     */
    public void addPublishCdnUrl(String streamID, String targetUrl, IZegoPublisherUpdateCdnUrlCallback callback) {
        ZegoExpressEngineJni.addPublishCdnUrl(streamID, targetUrl, callback);
    }

    /**
     * Remove CDN URL of the specified publishing stream.
     *
     * @param streamID Stream ID
     * @param targetUrl CDN relay URL to remove
     * @param callback Operation callback
     */
    public void removePublishCdnUrl(String streamID, String targetUrl, IZegoPublisherUpdateCdnUrlCallback callback) {
        ZegoExpressEngineJni.removePublishCdnUrl(streamID, targetUrl, callback);
    }

    /**
     * Enable or disable publishing directly to CDN on the main channel.
     *
     * @param enable Whether to publish directly to CDN.
     * @param cdnConfig Specified parameters for CDN forwarding
     */
    public void enablePublishDirectToCDN(boolean enable, ZegoCDNConfig cdnConfig) {
        // This is the main-channel form. The same cdnConfig is forwarded whether enable is true or
        // false.
        ZegoExpressEngineJni.enablePublishDirectToCDN(enable, cdnConfig, ZegoPublishChannel.MAIN);
    }

    /**
     * Enable or disable publishing directly to CDN on the specified channel.
     *
     * @param enable Whether to publish directly to CDN.
     * @param cdnConfig Specified parameters for CDN forwarding
     * @param channel Publishing channel
     */
    public void enablePublishDirectToCDN(boolean enable, ZegoCDNConfig cdnConfig, ZegoPublishChannel channel) {
        ZegoExpressEngineJni.enablePublishDirectToCDN(enable, cdnConfig, channel);
    }

    /**
     * Set publishing watermark of the main channel.
     *
     * @param watermark Watermark to be set
     * @param isPreviewVisible Is visible when previewing
     */
    public void setPublishWatermark(ZegoWatermark watermark, boolean isPreviewVisible) {
        // Watermark settings made here apply to MAIN only.
        ZegoExpressEngineJni.setPublishWatermark(watermark, isPreviewVisible, ZegoPublishChannel.MAIN);
    }

    /**
     * Set publishing watermark of the specified channel.
     *
     * @param watermark Watermark to be set
     * @param isPreviewVisible Is visible when previewing
     * @param channel Published stream channel
     */
    public void setPublishWatermark(ZegoWatermark watermark, boolean isPreviewVisible, ZegoPublishChannel channel) {
        ZegoExpressEngineJni.setPublishWatermark(watermark, isPreviewVisible, channel);
    }

    /**
     * Send SEI (Supplemental Enhancement Information) on the main channel.
     *
     * @param data SEI content
     */
    public void sendSEI(byte[] data) {
        // SEI goes to MAIN only. The byte array is forwarded without copying in this method.
        ZegoExpressEngineJni.sendSEI(data, ZegoPublishChannel.MAIN);
    }

    /**
     * Send SEI (Supplemental Enhancement Information) on the specified channel.
     *
     * @param data SEI content
     * @param channel Publishing channel
     */
    public void sendSEI(byte[] data, ZegoPublishChannel channel) {
        ZegoExpressEngineJni.sendSEI(data, channel);
    }

    /**
     * Enable or disable hardware encoder
     *
     * @param enable Whether to enable hardware encoding
     */
    public void enableHardwareEncoder(boolean enable) {
        ZegoExpressEngineJni.enableHardwareEncoder(enable);
    }

    /**
     * Set the capture pipeline scale mode.
     *
     * @param mode Capture pipeline scale mode.
     */
    public void setCapturePipelineScaleMode(ZegoCapturePipelineScaleMode mode) {
        ZegoExpressEngineJni.setCapturePipelineScaleMode(mode);
    }

    /**
     * Play stream without a player configuration.
     *
     * @param streamID Stream ID
     * @param canvas Playing canvas
     */
    public void startPlayingStream(String streamID, ZegoCanvas canvas) {
        // A null player config is forwarded explicitly. Whatever the JNI layer does with a missing
        // config applies here.
        ZegoExpressEngineJni.startPlayingStream(streamID, canvas, null);
    }

    /**
     * Play stream.
     *
     * @param streamID Stream ID
     * @param canvas Playing canvas
     * @param config Playing stream configuration
     */
    public void startPlayingStream(String streamID, ZegoCanvas canvas, ZegoPlayerConfig config) {
        ZegoExpressEngineJni.startPlayingStream(streamID, canvas, config);
    }

    /**
     * Stop playing stream.
     *
     * @param streamID Stream ID
     */
    public void stopPlayingStream(String streamID) {
        ZegoExpressEngineJni.stopPlayingStream(streamID);
    }

    /**
     * Set playback stream volume.
     *
     * @param streamID Stream ID
     * @param volume Volume value
     */
    public void setPlayVolume(String streamID, int volume) {
        ZegoExpressEngineJni.setPlayVolume(streamID, volume);
    }

    /**
     * Mute/unmute play stream audio.
     *
     * @param streamID Stream ID
     * @param mute Whether to mute play stream audio.
     */
    public void mutePlayStreamAudio(String streamID, boolean mute) {
        ZegoExpressEngineJni.mutePlayStreamAudio(streamID, mute);
    }

    /**
     * Mute/unmute play stream video.
     *
     * @param streamID Stream ID
     * @param mute Whether to mute play stream video.
     */
    public void mutePlayStreamVideo(String streamID, boolean mute) {
        ZegoExpressEngineJni.mutePlayStreamVideo(streamID, mute);
    }

    /**
     * Enable hardware decoding.
     *
     * @param enable Whether to enable hardware decoder
     */
    public void enableHardwareDecoder(boolean enable) {
        ZegoExpressEngineJni.enableHardwareDecoder(enable);
    }

    /**
     * Enable or disable frame order detection (POC).
     *
     * @param enable Whether to enable frame order detection.
     */
    public void enableCheckPoc(boolean enable) {
        ZegoExpressEngineJni.enableCheckPoc(enable);
    }


    /**
     * Start mixed streaming task
     *
     * @param mixerTask configuration of mixed stream
     * @param callback  Mixing start result callback
     */
    public void startMixerTask(ZegoMixerTask mixerTask, IZegoMixerStartCallback callback) {
        ZegoExpressEngineJni.startMixerTask(mixerTask, callback);
    }

    /**
     * Stop mixer streaming task
     *
     * @param mixerTask configuration of mixed stream
     * @param callback  Mixing stop result callback
     */
    public void stopMixerTask(ZegoMixerTask mixerTask, IZegoMixerStopCallback callback) {
        ZegoExpressEngineJni.stopMixerTask(mixerTask, callback);
    }

    /**
     * Mute or unmute the microphone.
     *
     * @param mute Whether to mute the mic. Set it to true to mute the mic and set it to false to unmute the mic.
     */
    public void muteMicrophone(boolean mute) {
        ZegoExpressEngineJni.muteMicrophone(mute);
    }

    /**
     * Check if microphone is muted.
     */
    public boolean isMicrophoneMuted() {
        return ZegoExpressEngineJni.isMicrophoneMuted();
    }

    /**
     * Mute or unmute the speaker.
     *
     * @param mute Whether to mute speaker sound.
     */
    public void muteSpeaker(boolean mute) {
        ZegoExpressEngineJni.muteSpeaker(mute);
    }

    /**
     * Is speaker muted?
     *
     * @return true for muted, false for not muted.
     */
    public boolean isSpeakerMuted() {
        return ZegoExpressEngineJni.isSpeakerMuted();
    }

    /**
     * Turn on or off the audio capture device.
     *
     * @param enable Whether turn on the audio capture device.
     */
    public void enableAudioCaptureDevice(boolean enable) {
        ZegoExpressEngineJni.enableAudioCaptureDevice(enable);
    }

    /**
     * Switch between loudspeaker and earpiece.
     *
     * @param enable Whether to enable loudspeaker mode. true for loudspeaker mode (sound from loudspeaker); false for Non-loudspeaker mode (sound from earpiece)
     */
    public void setBuiltInSpeakerOn(boolean enable) {
        ZegoExpressEngineJni.setBuiltInSpeakerOn(enable);
    }

    /**
     * Turn on/off the camera of the main channel.
     *
     * @param enable Whether open the camera. Set it to true to open and set it to false to close it.
     */
    public void enableCamera(boolean enable) {
        // Camera switching here affects MAIN only. Other channels need the channel overload.
        ZegoExpressEngineJni.enableCamera(enable, ZegoPublishChannel.MAIN);
    }

    /**
     * Turn on/off the camera of the specified channel.
     *
     * @param enable Whether open the camera. Set it to true to open and set it to false to close it.
     * @param channel The channel of open or close the camera.
     */
    public void enableCamera(boolean enable, ZegoPublishChannel channel) {
        ZegoExpressEngineJni.enableCamera(enable, channel);
    }

    /**
     * Switch between the front and rear cameras of the main channel.
     *
     * @param enable Whether to use the front camera. Set it true to use it and false to use the rear camera.
     */
    public void useFrontCamera(boolean enable) {
        // Front or rear selection here applies to MAIN only.
        ZegoExpressEngineJni.useFrontCamera(enable, ZegoPublishChannel.MAIN);
    }

    /**
     * Switch between the front and rear cameras of the specified channel.
     *
     * @param enable Whether to use the front camera. Set it true to use it and false to use the rear camera.
     * @param channel The channel to switch camera.
     */
    public void useFrontCamera(boolean enable, ZegoPublishChannel channel) {
        ZegoExpressEngineJni.useFrontCamera(enable, channel);
    }

    /**
     * Start the sound level monitor.
     */
    public void startSoundLevelMonitor() {
        ZegoExpressEngineJni.startSoundLevelMonitor();
    }

    /**
     * Stop the sound level monitor.
     */
    public void stopSoundLevelMonitor() {
        ZegoExpressEngineJni.stopSoundLevelMonitor();
    }

    /**
     * Start the audio spectrum monitor.
     */
    public void startAudioSpectrumMonitor() {
        ZegoExpressEngineJni.startAudioSpectrumMonitor();
    }

    /**
     * Stop the audio spectrum monitor.
     */
    public void stopAudioSpectrumMonitor() {
        ZegoExpressEngineJni.stopAudioSpectrumMonitor();
    }

    /**
     * Enable or disable headphone monitoring.
     *
     * @param enable Whether to enable headphone monitoring.
     */
    public void enableHeadphoneMonitor(boolean enable) {
        ZegoExpressEngineJni.enableHeadphoneMonitor(enable);
    }

    /**
     * Sets the volume of the headphone monitor.
     *
     * @param volume Headphone monitor volume to be set.
     */
    public void setHeadphoneMonitorVolume(int volume) {
        ZegoExpressEngineJni.setHeadphoneMonitorVolume(volume);
    }

    /**
     * Enable acoustic echo cancellation (AEC).
     *
     * @param enable Whether to enable acoustic echo cancellation (AEC)
     */
    public void enableAEC(boolean enable) {
        ZegoExpressEngineJni.enableAEC(enable);
    }

    /**
     * Enable acoustic echo cancellation (AEC) when using headphones.
     *
     * @param enable Whether to enable acoustic echo cancellation (AEC) when using headphones
     */
    public void enableHeadphoneAEC(boolean enable) {
        ZegoExpressEngineJni.enableHeadphoneAEC(enable);
    }

    /**
     * Sets the acoustic echo cancellation (AEC) mode.
     *
     * @param mode Acoustic echo cancellation (AEC) mode
     */
    public void setAECMode(ZegoAECMode mode) {
        ZegoExpressEngineJni.setAECMode(mode);
    }

    /**
     * Enable automatic gain control (AGC).
     *
     * @param enable Whether to enable automatic gain control (AGC)
     */
    public void enableAGC(boolean enable) {
        ZegoExpressEngineJni.enableAGC(enable);
    }

    /**
     * Enable noise suppression (ANS).
     *
     * @param enable Whether to enable noise suppression (ANS)
     */
    public void enableANS(boolean enable) {
        ZegoExpressEngineJni.enableANS(enable);
    }

    /**
     * Sets the noise suppression (ANS) mode.
     *
     * @param mode Noise suppression (ANS) mode
     */
    public void setANSMode(ZegoANSMode mode) {
        ZegoExpressEngineJni.setANSMode(mode);
    }

    /**
     * Enable or disable audio mixing.
     *
     * @param enable Whether to enable audio mixing
     */
    public void enableAudioMixing(boolean enable) {
        ZegoExpressEngineJni.enableAudioMixing(enable);
    }

    /**
     * Set the callback handler of audio mixing.
     *
     * @param handler Audio mixing handler
     */
    public void setAudioMixingHandler(IZegoAudioMixingHandler handler) {
        ZegoExpressEngineJni.setAudioMixingHandler(handler);
    }

    /**
     * Mute or unmute the local playback of the audio mixing.
     *
     * @param mute Whether to mute the local audio mixing
     */
    public void muteLocalAudioMixing(boolean mute) {
        ZegoExpressEngineJni.muteLocalAudioMixing(mute);
    }

    /**
     * Set the volume of the audio mixing.
     *
     * @param volume Audio mixing volume
     */
    public void setAudioMixingVolume(int volume) {
        ZegoExpressEngineJni.setAudioMixingVolume(volume);
    }

    /**
     * Set the volume of the audio mixing for the given volume type.
     *
     * @param volume         Audio mixing volume
     * @param audioMixerType Volume type
     */
    public void setAudioMixingVolume(int volume, ZegoVolumeType audioMixerType) {
        // This overload adds the volume type. The one-argument form forwards without one.
        ZegoExpressEngineJni.setAudioMixingVolume(volume, audioMixerType);
    }

    /**
     * Enable beautification features on the main channel.
     *
     * @param featureBitmask Selected facial beautification features
     */
    public void enableBeautify(int featureBitmask) {
        // featureBitmask is a raw int bit set forwarded unchanged. Passing 0 sends an empty mask
        // on the main channel.
        ZegoExpressEngineJni.enableBeautify(featureBitmask, ZegoPublishChannel.MAIN);
    }

    /**
     * Enable beautification features on the specified channel.
     *
     * @param featureBitmask Selected facial beautification features
     * @param channel        Publishing channel
     */
    public void enableBeautify(int featureBitmask, ZegoPublishChannel channel) {
        ZegoExpressEngineJni.enableBeautify(featureBitmask, channel);
    }


    /**
     * Set beautification parameters of the main channel.
     *
     * @param beautifyOption Beauty options and parameters
     */
    public void setBeautifyOption(ZegoBeautifyOption beautifyOption) {
        ZegoExpressEngineJni.setBeautifyOption(beautifyOption, ZegoPublishChannel.MAIN);
    }

    /**
     * Set beautification parameters of the specified channel.
     *
     * @param beautifyOption Beauty options and parameters
     * @param channel        Specifies the published stream channel to be set.
     */
    public void setBeautifyOption(ZegoBeautifyOption beautifyOption, ZegoPublishChannel channel) {
        ZegoExpressEngineJni.setBeautifyOption(beautifyOption, channel);
    }


    /**
     * Sets the gain of an audio equalizer band.
     *
     * @param bandIndex Audio equalizer frequency band index
     * @param bandGain  Audio equalizer frequency band gain
     */
    public void setAudioEqualizerGain(int bandIndex, float bandGain) {
        ZegoExpressEngineJni.setAudioEqualizerGain(bandIndex, bandGain);
    }


    /**
     * Set the effect param of Voice Changer effect.
     *
     * @param param Voice Changer Param
     */
    public void setVoiceChangerParam(ZegoVoiceChangerParam param) {
        ZegoExpressEngineJni.setVoiceChangerParam(param);
    }

    /**
     * Set the effect param of Reverberation.
     *
     * @param param Reverb param.
     */
    public void setReverbParam(ZegoReverbParam param) {
        ZegoExpressEngineJni.setReverbParam(param);
    }

    /**
     * Enable or disable virtual stereo.
     *
     * @param enable Whether to enable virtual stereo.
     * @param angle  Angle of the virtual sound source.
     */
    public void enableVirtualStereo(boolean enable, int angle) {
        // angle is forwarded even when enable is false.
        ZegoExpressEngineJni.enableVirtualStereo(enable, angle);
    }

    /**
     * Broadcast a message to the room.
     *
     * @param roomID   Room ID
     * @param message  Message content
     * @param callback Send result callback
     */
    public void sendBroadcastMessage(String roomID, String message, IZegoIMSendBroadcastMessageCallback callback) {
        ZegoExpressEngineJni.sendBroadcastMessage(roomID, message, callback);
    }

    /**
     * Send a barrage message to the room.
     *
     * @param roomID   Room ID
     * @param message  Message content
     * @param callback Send result callback
     */
    public void sendBarrageMessage(String roomID, String message, IZegoIMSendBarrageMessageCallback callback) {
        ZegoExpressEngineJni.sendBarrageMessage(roomID, message, callback);
    }


    /**
     * Send a custom command to users in the room.
     *
     * @param roomID     Room ID
     * @param command    Command content
     * @param toUserList A list of users to be sent to.
     * @param callback   Send result callback
     */
    public void sendCustomCommand(String roomID, String command, ArrayList<ZegoUser> toUserList, IZegoIMSendCustomCommandCallback callback) {
        // toUserList is passed by reference. Any checking of null or an empty list happens beyond
        // this method.
        ZegoExpressEngineJni.sendCustomCommand(roomID, command, toUserList, callback);
    }


    /**
     * Create a ZegoMediaPlayer object.
     */
    public ZegoMediaPlayer createMediaPlayer() {
        // Creation goes through ZegoMediaPlayerJni, not ZegoExpressEngineJni. The returned player
        // should be released with destroyMediaPlayer on this class.
        return ZegoMediaPlayerJni.createMediaPlayer();
    }

    /**
     * Destroy the created ZegoMediaPlayer object.
     *
     * @param mediaPlayer ZegoMediaPlayer object waiting to destroy
     */
    public void destroyMediaPlayer(ZegoMediaPlayer mediaPlayer) {
        // This forwards to ZegoMediaPlayerJni, the same helper that created the player. Passing a
        // player from any other source goes through unchanged.
        ZegoMediaPlayerJni.destroyMediaPlayer(mediaPlayer);
    }

    /**
     * Start recording captured data.
     *
     * @param config  Data record configuration
     * @param channel Publishing channel
     */
    public void startRecordingCapturedData(ZegoDataRecordConfig config, ZegoPublishChannel channel) {
        // There is no main-channel overload for recording, so the channel must always be given.
        ZegoExpressEngineJni.startRecordingCapturedData(config, channel);
    }

    /**
     * Stop recording captured data.
     *
     * @param channel Publishing channel
     */
    public void stopRecordingCapturedData(ZegoPublishChannel channel) {
        // The channel must match the one passed when recording started.
        ZegoExpressEngineJni.stopRecordingCapturedData(channel);
    }

    /**
     * Set the handler for data recording events.
     *
     * @param eventHandler Callback handler
     */
    public void setDataRecordEventHandler(IZegoDataRecordEventHandler eventHandler) {
        ZegoExpressEngineJni.setDataRecordEventHandler(eventHandler);
    }

    /**
     * Enable or disable custom video rendering.
     *
     * @param enable Whether to enable custom rendering.
     * @param config Custom rendering configuration
     */
    public void enableCustomVideoRender(boolean enable, ZegoCustomVideoRenderConfig config) {
        ZegoExpressEngineJni.enableCustomVideoRender(enable, config);
    }

    /**
     * Set custom video rendering callback.
     *
     * @param handler Custom rendering callback
     */
    public void setCustomVideoRenderHandler(IZegoCustomVideoRenderHandler handler) {
        ZegoExpressEngineJni.setCustomVideoRenderHandler(handler);
    }

    /**
     * Enable or disable custom video capture on the main channel.
     *
     * @param enable Whether to enable custom video capture.
     * @param config Custom video capture properties
     */
    public void enableCustomVideoCapture(boolean enable, ZegoCustomVideoCaptureConfig config) {
        // The main-channel form. Enabling custom capture on MAIN does not change other channels.
        ZegoExpressEngineJni.enableCustomVideoCapture(enable, config, ZegoPublishChannel.MAIN);
    }

    /**
     * Enable or disable custom video capture on the specified channel.
     *
     * @param enable  Whether to enable custom video capture.
     * @param config  Custom video capture properties
     * @param channel The publishing channel of configuring custom video capture
     */
    public void enableCustomVideoCapture(boolean enable, ZegoCustomVideoCaptureConfig config, ZegoPublishChannel channel) {
        ZegoExpressEngineJni.enableCustomVideoCapture(enable, config, channel);
    }

    /**
     * Set the custom video capture callback.
     *
     * @param handler Custom video capture callback
     */
    public void setCustomVideoCaptureHandler(IZegoCustomVideoCaptureHandler handler) {
        ZegoExpressEngineJni.setCustomVideoCaptureHandler(handler);
    }

    /**
     * Sends custom video capture raw data to the main channel.
     *
     * @param data                   Custom video capture data
     * @param dataLength             Size of data
     * @param param                  Captured video data related parameters
     * @param referenceTimeMillisecond The reference time of this capture, in ms.
     */
    public void sendCustomVideoCaptureRawData(ByteBuffer data, int dataLength, ZegoVideoFrameParam param, long referenceTimeMillisecond) {
        // dataLength is passed separately from the ByteBuffer and is not checked against the
        // buffer's capacity or remaining bytes at this layer.
        ZegoExpressEngineJni.sendCustomVideoCaptureRawData(data, dataLength, param, referenceTimeMillisecond, ZegoPublishChannel.MAIN);
    }

    /**
     * Sends custom video capture raw data to the specified channel.
     *
     * @param data                 Custom video capture data
     * @param dataLength           Size of data
     * @param param                Captured video data related parameters
     * @param referenceTimeMillisecond The reference time of this capture, in ms.
     * @param channel              The publishing channel
     */
    public void sendCustomVideoCaptureRawData(ByteBuffer data, int dataLength, ZegoVideoFrameParam param, long referenceTimeMillisecond, ZegoPublishChannel channel) {
        // Like the main-channel overload, this checks neither the buffer nor dataLength before
        // forwarding.
        ZegoExpressEngineJni.sendCustomVideoCaptureRawData(data, dataLength, param, referenceTimeMillisecond, channel);
    }

    /**
     * Sends custom video capture texture data to the main channel.
     *
     * @param textureID  Custom video capture OpenGL texture ID
     * @param width      The width of the texture
     * @param height     The height of the texture
     * @param referenceTime The reference time of this capture, in ms.
     */
    public void sendCustomVideoCaptureTextureData(int textureID, int width, int height, double referenceTime) {
        // The main-channel texture overload takes referenceTime as a double. The raw and encoded
        // senders take a long, so callers switching between them need to convert.
        ZegoExpressEngineJni.sendCustomVideoCaptureTextureData(textureID, width, height, referenceTime, ZegoPublishChannel.MAIN);
    }

    /**
     * Sends custom video capture texture data to the specified channel.
     *
     * @param textureID            Custom video capture OpenGL texture ID
     * @param width                The width of the texture
     * @param height               The height of the texture
     * @param referenceTimeMillisecond The reference time of this capture, in ms.
     * @param channel              The publishing channel
     */
    public void sendCustomVideoCaptureTextureData(int textureID, int width, int height, double referenceTimeMillisecond, ZegoPublishChannel channel) {
        // referenceTimeMillisecond is a double here but a long in the raw and encoded overloads.
        // The value is forwarded unchanged.
        ZegoExpressEngineJni.sendCustomVideoCaptureTextureData(textureID, width, height, referenceTimeMillisecond, channel);
    }

    /**
     * Get the SurfaceTexture for custom video capture of the main channel.
     *
     * @return SurfaceTexture for custom video capture
     */
    public SurfaceTexture getCustomVideoCaptureSurfaceTexture() {
        // The no-argument form forwards to a separate JNI overload with no channel argument, not
        // to the channel overload with MAIN.
        return ZegoExpressEngineJni.getCustomVideoCaptureSurfaceTexture();
    }

    /**
     * Get the SurfaceTexture for custom video capture of the specified channel.
     *
     * @param channel Publishing channel
     */
    public SurfaceTexture getCustomVideoCaptureSurfaceTexture(ZegoPublishChannel channel) {
        return ZegoExpressEngineJni.getCustomVideoCaptureSurfaceTexture(channel);
    }

    /**
     * Sends custom video capture encoded data to the main channel.
     *
     * @param data                 Custom Video Capture Encoded Video Data
     * @param length               Data length
     * @param param                Encoded Video Frame Data Related Parameters
     * @param referenceTimeMillisecond The reference time of this capture, in ms.
     */
    public void sendCustomVideoCaptureEncodedData(ByteBuffer data, int length, ZegoVideoEncodedFrameParam param, long referenceTimeMillisecond) {
        // length is forwarded alongside the buffer with no check here that it fits the buffer.
        ZegoExpressEngineJni.sendCustomVideoCaptureEncodedData(data, length, param, referenceTimeMillisecond, ZegoPublishChannel.MAIN);
    }

    /**
     * Sends custom video capture encoded data to the specified channel.
     *
     * @param data               Custom Video Capture Encoded Video Data
     * @param length             Data length
     * @param param              Encoded Video Frame Data Related Parameters
     * @param referenceTimeMillisecond The reference time of this capture, in ms.
     * @param channel            The publishing channel
     */
    public void sendCustomVideoCaptureEncodedData(ByteBuffer data, int length, ZegoVideoEncodedFrameParam param, long referenceTimeMillisecond, ZegoPublishChannel channel) {
        ZegoExpressEngineJni.sendCustomVideoCaptureEncodedData(data, length, param, referenceTimeMillisecond, channel);
    }

    /**
     * Set the fill mode of custom video capture on the main channel.
     *
     * @param viewMode Video fill mode
     */
    public void setCustomVideoCaptureFillMode(ZegoViewMode viewMode) {
        // viewMode.value() runs here, before the native call, so a null viewMode throws
        // NullPointerException in this method. Most other methods pass their enum arguments
        // straight through unconverted.
        ZegoExpressEngineJni.setCustomVideoCaptureFillMode(viewMode.value(), ZegoPublishChannel.MAIN);
    }

    /**
     * Set the fill mode of custom video capture on the specified channel.
     *
     * @param viewMode Video fill mode
     * @param channel The publishing stream channel
     */
    public void setCustomVideoCaptureFillMode(ZegoViewMode viewMode, ZegoPublishChannel channel) {
        // This converts the enum to its int value just like the main-channel overload, so a null
        // viewMode fails here with NullPointerException, while a null channel is passed on
        // untouched.
        ZegoExpressEngineJni.setCustomVideoCaptureFillMode(viewMode.value(), channel);
    }

    /**
     * Set the flip mode of custom video capture on the main channel.
     *
     * @param flipMode Video flip mode
     */
    public void setCustomVideoCaptureFlipMode(ZegoVideoFlipMode flipMode) {
        // flipMode.value() runs before the call, so a null flipMode throws NullPointerException
        // here, not in the native layer.
        ZegoExpressEngineJni.setCustomVideoCaptureFlipMode(flipMode.value(), ZegoPublishChannel.MAIN);
    }

    /**
     * Set the flip mode of custom video capture on the specified channel.
     *
     * @param flipMode Video flip mode
     * @param channel Published stream channel
     */
    public void setCustomVideoCaptureFlipMode(ZegoVideoFlipMode flipMode, ZegoPublishChannel channel) {
        // Only the flip mode is converted to an int; the channel stays an enum. A null flipMode
        // fails in this method.
        ZegoExpressEngineJni.setCustomVideoCaptureFlipMode(flipMode.value(), channel);
    }


    /**
     * Enable custom audio capture processing
     *
     * @param enable Whether the custom audio capture processing is enabled
     * @param config Custom audio processing configuration
     */
    public void enableCustomAudioCaptureProcessing(boolean enable, ZegoCustomAudioProcessConfig config) {
        ZegoExpressEngineJni.enableCustomAudioCaptureProcessing(enable, config);
    }

    /**
     * Enable custom audio playing processing
     *
     * @param enable Whether to enable custom audio playing processing
     * @param config Custom audio processing configuration
     */
    public void enableCustomAudioRemoteProcessing(boolean enable, ZegoCustomAudioProcessConfig config) {
        ZegoExpressEngineJni.enableCustomAudioRemoteProcessing(enable, config);
    }

    /**
     * 设置自定义音频处理回调
     *
     * @param handler Custom audio processing callback
     */
    public void setCustomAudioProcessHandler(IZegoCustomAudioProcessHandler handler) {
        ZegoExpressEngineJni.setCustomAudioProcessHandler(handler);
    }

    /**
     * Turn on/off the callback of local/remote audio data.
     *
     * @param enable Whether to enable the audio data callback.
     * @param bitMask Bit mask of the audio data locations to call back. Multiple locations can be combined with '|'.
     * @param param Audio data format
     */
    public void enableAudioDataCallback(boolean enable, int bitMask, ZegoAudioFrameParam param) {
        // bitMask is a raw int bit set forwarded without validation, together with enable and the
        // frame parameter.
        ZegoExpressEngineJni.enableAudioDataCallback(enable, bitMask, param);
    }

    /**
     * Set the audio data callback handler.
     *
     * @param handler Audio data handler
     */
    public void setAudioDataHandler(IZegoAudioDataHandler handler) {
        ZegoExpressEngineJni.setAudioDataHandler(handler);
    }


    /**
     * Enable or disable custom audio I/O on the main channel.
     *
     * @param enable Whether to start custom audio I/O.
     * @param config Custom audio data I/O properties
     */
    public void enableCustomAudioIO(boolean enable, ZegoCustomAudioConfig config) {
        // Custom audio I/O here applies to MAIN only.
        ZegoExpressEngineJni.enableCustomAudioIO(enable, config, ZegoPublishChannel.MAIN);
    }

    /**
     * Enable or disable custom audio I/O on the specified channel.
     *
     * @param enable Whether to start custom audio I/O.
     * @param config Custom audio data I/O properties
     * @param channel The publishing stream channel
     */
    public void enableCustomAudioIO(boolean enable, ZegoCustomAudioConfig config, ZegoPublishChannel channel) {
        ZegoExpressEngineJni.enableCustomAudioIO(enable, config, channel);
    }


    /**
     * Send captured audio AAC data to the main channel.
     *
     * @param data               AAC data
     * @param dataLength         AAC data length
     * @param configLength       AAC configuration information length
     * @param referenceTimeMillisecond The reference time of this capture, in ms.
     * @param param              Audio frame attribute parameters
     */
    public void sendCustomAudioCaptureAACData(ByteBuffer data, int dataLength, int configLength, long referenceTimeMillisecond, ZegoAudioFrameParam param) {
        // dataLength and configLength are forwarded unchecked. Their relation to the buffer
        // contents is left to the native layer.
        ZegoExpressEngineJni.sendCustomAudioCaptureAACData(data, dataLength, configLength, referenceTimeMillisecond, param, ZegoPublishChannel.MAIN);
    }

    /**
     * Send captured audio AAC data to the specified channel.
     *
     * @param data               AAC data
     * @param dataLength         AAC data length
     * @param configLength       AAC configuration information length
     * @param referenceTimeMillisecond The reference time of this capture, in ms.
     * @param param              Audio frame attribute parameters
     * @param channel            Publishing channel
     */
    public void sendCustomAudioCaptureAACData(ByteBuffer data, int dataLength, int configLength, long referenceTimeMillisecond, ZegoAudioFrameParam param, ZegoPublishChannel channel) {
        ZegoExpressEngineJni.sendCustomAudioCaptureAACData(data, dataLength, configLength, referenceTimeMillisecond, param, channel);
    }

    /**
     * Send captured audio PCM data to the main channel.
     *
     * @param data               PCM data
     * @param dataLength         PCM data length
     * @param param              Audio frame attribute parameters
     */
    public void sendCustomAudioCapturePCMData(ByteBuffer data, int dataLength, ZegoAudioFrameParam param) {
        // dataLength is forwarded as given, without comparison to the buffer's size.
        ZegoExpressEngineJni.sendCustomAudioCapturePCMData(data, dataLength, param, ZegoPublishChannel.MAIN);
    }

    /**
     * Send captured audio PCM data to the specified channel.
     *
     * @param data               PCM data
     * @param dataLength         PCM data length
     * @param param              Audio frame attribute parameters
     * @param channel            Publishing channel
     */
    public void sendCustomAudioCapturePCMData(ByteBuffer data, int dataLength, ZegoAudioFrameParam param, ZegoPublishChannel channel) {
        ZegoExpressEngineJni.sendCustomAudioCapturePCMData(data, dataLength, param, channel);
    }

    /**
     * Fetch audio render PCM data from the SDK.
     *
     * @param data               PCM data
     * @param dataLength         PCM data length
     * @param param              Audio frame related parameters
     */
    public void fetchCustomAudioRenderPCMData(ByteBuffer data, int dataLength, ZegoAudioFrameParam param) {
        // The buffer and dataLength are passed to the SDK to fetch render data into. Neither is
        // checked here, and there is no channel argument.
        ZegoExpressEngineJni.fetchCustomAudioRenderPCMData(data, dataLength, param);
    }


    /**
     * Destroy the engine without a completion callback.
     *
     * @deprecated Use {@link #destroyEngine(IZegoDestroyCompletionCallback)} instead.
     */
    @Deprecated
    public static void destroyEngine() {
        // This static overload forwards a null completion callback. The caller gets no completion
        // notice, so it cannot tell from this call when destruction has finished.
        ZegoExpressEngineJni.destroyEngine(null);
    }


    /**
     * Stop or restore to sound all playing streams.
     *
     * @param mute true for stop, false for restore
     */
    @Deprecated
    public void muteAudioOutput(boolean mute) {
        // Deprecated, and forwarded unchanged to the JNI layer.
        ZegoExpressEngineJni.muteAudioOutput(mute);
    }
}
