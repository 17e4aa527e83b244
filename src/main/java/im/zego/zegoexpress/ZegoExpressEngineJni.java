/*
 * Bridges the public engine API to a native library through static state: it loads the library,
 * holds the single engine and the listeners in static fields, and forwards calls to native
 * methods, handing most returned codes to printDebugInfo. Native code calls back into the on*
 * methods, most of which post to a main-looper Handler and read the listener only when the
 * Runnable runs. Asynchronous requests file their callback under the sequence number the native
 * call returns, in maps guarded by the class lock, and the result method looks it up and removes
 * it. Posted events are dropped whenever mUIHandler is null, that is before createEngine and after
 * destroyEngine.
 */
package im.zego.zegoexpress;

import android.app.Application;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import im.zego.zegoexpress.callback.IZegoAudioDataHandler;
import im.zego.zegoexpress.callback.IZegoAudioMixingHandler;
import im.zego.zegoexpress.callback.IZegoCustomAudioProcessHandler;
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
import im.zego.zegoexpress.constants.ZegoAudioChannel;
import im.zego.zegoexpress.constants.ZegoAudioSampleRate;
import im.zego.zegoexpress.constants.ZegoCapturePipelineScaleMode;
import im.zego.zegoexpress.constants.ZegoDataRecordState;
import im.zego.zegoexpress.constants.ZegoDataRecordType;
import im.zego.zegoexpress.constants.ZegoEngineState;
import im.zego.zegoexpress.constants.ZegoLanguage;
import im.zego.zegoexpress.constants.ZegoOrientation;
import im.zego.zegoexpress.constants.ZegoPlayerMediaEvent;
import im.zego.zegoexpress.constants.ZegoPlayerState;
import im.zego.zegoexpress.constants.ZegoPlayerVideoLayer;
import im.zego.zegoexpress.constants.ZegoPublishChannel;
import im.zego.zegoexpress.constants.ZegoPublisherState;
import im.zego.zegoexpress.constants.ZegoRemoteDeviceState;
import im.zego.zegoexpress.constants.ZegoRoomState;
import im.zego.zegoexpress.constants.ZegoScenario;
import im.zego.zegoexpress.constants.ZegoTrafficControlMinVideoBitrateMode;
import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.constants.ZegoVideoCodecID;
import im.zego.zegoexpress.constants.ZegoVideoEncodedFrameFormat;
import im.zego.zegoexpress.constants.ZegoVideoFlipMode;
import im.zego.zegoexpress.constants.ZegoVideoFrameFormat;
import im.zego.zegoexpress.constants.ZegoVideoMirrorMode;
import im.zego.zegoexpress.constants.ZegoViewMode;
import im.zego.zegoexpress.constants.ZegoVolumeType;
import im.zego.zegoexpress.entity.ZegoAudioConfig;
import im.zego.zegoexpress.entity.ZegoAudioFrameParam;
import im.zego.zegoexpress.entity.ZegoAudioMixingData;
import im.zego.zegoexpress.entity.ZegoBarrageMessageInfo;
import im.zego.zegoexpress.entity.ZegoBeautifyOption;
import im.zego.zegoexpress.entity.ZegoBroadcastMessageInfo;
import im.zego.zegoexpress.entity.ZegoCDNConfig;
import im.zego.zegoexpress.entity.ZegoCanvas;
import im.zego.zegoexpress.entity.ZegoCustomAudioConfig;
import im.zego.zegoexpress.entity.ZegoCustomAudioProcessConfig;
import im.zego.zegoexpress.entity.ZegoCustomVideoCaptureConfig;
import im.zego.zegoexpress.entity.ZegoCustomVideoRenderConfig;
import im.zego.zegoexpress.entity.ZegoDataRecordConfig;
import im.zego.zegoexpress.entity.ZegoDataRecordProgress;
import im.zego.zegoexpress.entity.ZegoEngineConfig;
import im.zego.zegoexpress.entity.ZegoMixerTask;
import im.zego.zegoexpress.entity.ZegoPlayStreamQuality;
import im.zego.zegoexpress.entity.ZegoPlayerConfig;
import im.zego.zegoexpress.entity.ZegoPublishStreamQuality;
import im.zego.zegoexpress.entity.ZegoReliableMessage;
import im.zego.zegoexpress.entity.ZegoReverbParam;
import im.zego.zegoexpress.entity.ZegoRoomConfig;
import im.zego.zegoexpress.entity.ZegoRoomExtraInfo;
import im.zego.zegoexpress.entity.ZegoStream;
import im.zego.zegoexpress.entity.ZegoStreamRelayCDNInfo;
import im.zego.zegoexpress.entity.ZegoUser;
import im.zego.zegoexpress.entity.ZegoVideoConfig;
import im.zego.zegoexpress.entity.ZegoVideoEncodedFrameParam;
import im.zego.zegoexpress.entity.ZegoVideoFrameParam;
import im.zego.zegoexpress.entity.ZegoVoiceChangerParam;
import im.zego.zegoexpress.entity.ZegoWatermark;
import im.zego.zegoexpress.utils.ZegoCallbackHelpers;
import im.zego.zegoexpress.utils.ZegoDebugLevel;
import im.zego.zegoexpress.utils.ZegoLibraryLoadUtil;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

final class ZegoExpressEngineJni {

    /**
     * True once either the static initializer or ensureSoLoaded has loaded the native library. It
     * is volatile so that a load done on one thread is seen by the next ensureSoLoaded call on
     * another thread, which then skips loading.
     */
    private static volatile boolean hasSoLoaded;

    static {
        // A failed System.loadLibrary is caught here, so class initialization still completes and
        // every non-native member stays usable. hasSoLoaded stays false, which lets ensureSoLoaded
        // try a custom path or the packaged file later.
        try {
            System.loadLibrary("ZegoExpressEngine");
            ZegoExpressEngineJni.hasSoLoaded = true;
        }
        catch (UnsatisfiedLinkError e) {
            ZegoExpressEngineJni.hasSoLoaded = false;
        }
        // Starting false means a capture-stop event that arrives before any start is ignored by
        // onCustomVideoCaptureWillStop.
        ZegoExpressEngineJni.isCustomVideoCapturing = false;
        // These three frame-parameter objects are created once and reused. onCapturedAudioData,
        // onRemoteAudioData and onMixedAudioData overwrite their sampleRate and channel on every
        // frame, so a handler that keeps the object will see it change with later frames.
        ZegoExpressEngineJni.zegoCaptureAudioFrameParam = new ZegoAudioFrameParam();
        ZegoExpressEngineJni.zegoRemoteAudioFrameParam = new ZegoAudioFrameParam();
        ZegoExpressEngineJni.zegoMixedAudioFrameParam = new ZegoAudioFrameParam();
    }

    /**
     * Module ids passed as the module argument of printDebugInfo. Each wrapper picks the id of its
     * area, and the id goes to printDebugInfoJni together with the function name and the error
     * code.
     */
    public static final class ZegoInnerModule {
        public static final int COMMON = 0;
        public static final int ENGINE = 1;
        public static final int ROOM = 2;
        public static final int PUBLISHER = 3;
        public static final int PLAYER = 4;
        public static final int MIXER = 5;
        public static final int DEVICE = 6;
        public static final int PREPROCESS = 7;
        public static final int MEDIAPLAYER = 8;
        public static final int IM = 9;
        public static final int RECORDER = 10;
        public static final int CUSTOM_VIDEO_IO = 11;
        public static final int CUSTOM_AUDIO_IO = 12;
    }

    /**
     * Returns whether the native library is available after the call. A custom path is tried
     * first, but only when nothing is loaded yet and the path is non-empty. An exception on that
     * path returns false at once, without trying the packaged file. A plain false result falls
     * through to the packaged file instead. For example, with hasSoLoaded false and an empty
     * customizeSoPath, TextUtils.isEmpty skips the first block and only loadSoFile runs.
     */
    static boolean ensureSoLoaded(final Context appContext, final String customizeSoPath) {
        if (!ZegoExpressEngineJni.hasSoLoaded && !TextUtils.isEmpty(customizeSoPath)) {
            try {
                // A false return from the helper leaves hasSoLoaded false, so the second block
                // below still tries the packaged library.
                ZegoExpressEngineJni.hasSoLoaded = ZegoLibraryLoadUtil.loadSpecialLibrary(customizeSoPath, appContext);
            }
            catch (UnsatisfiedLinkError e) {
                Log.e("ZEGO", String.format("Load library %s failed", customizeSoPath), e);
                return false;
            }
            catch (Exception e) {
                Log.e("ZEGO", String.format("Load library %s failed", customizeSoPath), e);
                return false;
            }
        }
        // Fallback to the packaged library through the helper, using the application context. Only
        // UnsatisfiedLinkError is caught here, so any other exception from the helper reaches the
        // caller.
        if (!ZegoExpressEngineJni.hasSoLoaded) {
            try {
                ZegoExpressEngineJni.hasSoLoaded = ZegoLibraryLoadUtil.loadSoFile("libZegoExpressSDK.so", appContext);
                return ZegoExpressEngineJni.hasSoLoaded;
            }
            catch (UnsatisfiedLinkError e) {
                Log.e("ZEGO", "Load library libZegoExpressSDK.so failed", e);
                return false;
            }
        }
        // Reached when the library was already loaded, either by the static initializer or by a
        // successful custom-path load above.
        return true;
    }

    /**
     * The single engine instance. It is written under the class lock in createEngine and in
     * release. It is volatile so that getEngine, which takes no lock, sees the latest value.
     */
    private static volatile ZegoExpressEngine engine = null;
    /**
     * Set to the Application passed to createEngine and cleared in release.
     */
    private static Application context;
    /**
     * Defaults to true and is reset to true by release. Before any engine exists, a non-zero code
     * passed to printDebugInfo therefore still meets this test-environment condition.
     */
    private static boolean mIsTestEnv = true;
    /**
     * Together with mIsTestEnv, this gates the native message box in printDebugInfo. Only
     * setEngineConfig changes it, through the advanced config.
     */
    private static boolean enableToastOnTestEnv = true;
    /**
     * When true, printDebugInfo forwards messages to onDebugError even when the code is 0. Only
     * setEngineConfig sets it, and release does not reset it.
     */
    private static boolean enableDebugErrorAlways = false;
    /**
     * Main-looper Handler, created by createEngine and nulled by release. Every posting callback
     * copies it into a local and returns when it is null, so native events that arrive before
     * createEngine or after destroyEngine are discarded.
     */
    private static Handler mUIHandler;
    /**
     * Language passed to the native message box. setDebugVerbose sets it and release resets it to
     * ENGLISH.
     */
    private static ZegoLanguage language = ZegoLanguage.ENGLISH;
    /**
     * The Runnables read this field when they run, not when they are posted. An event queued
     * before destroyEngine therefore finds null and is dropped, and a handler set while the event
     * waits in the queue receives it.
     */
    private static IZegoEventHandler eventHandler = null;
    private static IZegoCustomAudioProcessHandler iZegoCustomAudioProcessHandler = null;
    /**
     * Each of these maps pairs the sequence number returned by a native request with the caller's
     * callback. They are plain HashMaps, so every put and every lookup holds the class lock.
     * Entries are removed when the matching result arrives, and release clears all of them.
     */
    private static HashMap<Integer, IZegoRoomSetRoomExtraInfoCallback> sRoomSetExtraInfoHandler = new HashMap<>();
    private static HashMap<Integer, IZegoPublisherUpdateCdnUrlCallback> sPublisherUpdateCDNURLHandler = new HashMap<>();
    private static HashMap<Integer, IZegoPublisherSetStreamExtraInfoCallback> sPublisherUpdateStreamExtraInfoHandler = new HashMap<>();
    private static HashMap<Integer, IZegoIMSendBarrageMessageCallback> sIMSendBarrageMessageHandler = new HashMap<>();
    private static HashMap<Integer, IZegoMixerStartCallback> sMixerStartResultHandler = new HashMap<>();
    private static HashMap<Integer, IZegoMixerStopCallback> sMixerStopResultHandler = new HashMap<>();
    private static HashMap<Integer, IZegoIMSendBroadcastMessageCallback> sIMSendBroadcastMessageHandler = new HashMap<>();
    private static HashMap<Integer, IZegoIMSendCustomCommandCallback> sIMSendCustomCommandHandler = new HashMap<>();
    private static HashMap<Integer, IZegoRoomSendReliableMessageCallback> sRoomSendReliableMessageResultHandler = new HashMap<>();
    private static HashMap<Integer, IZegoRoomGetReliableMessageCallback> sRoomGetReliableMessageResultHandler = new HashMap<>();
    private static final int MAX_EVENT_HANDLE_COUNT = 16;
    private static final int ZEGO_EXPRESS_MODULE_JNI = 12;
    private static final int RESERVE_SEGMENT = 1000000;
    private static final int ERRCODE_OFFSET = 1000;
    private static final int ZEGO_ERRCODE_SUCCESS = 0;
    /**
     * COMMON module (0) gives 1000000 + 0 + 1 = 1000001. setEventHandler returns it when no engine
     * exists.
     */
    private static final int ZEGO_ERRCODE_COMMON_ENGINE_NOT_CREATED = 1000001;
    /**
     * The engine codes use the same layout as the common code above, with the ENGINE module id:
     * 1000000 + 1 × 1000 + 0 = 1001000. The last one, 1001028, is index 28.
     */
    private static final int ZEGO_ERRCODE_ENGINE_APPID_ZERO = 1001000;
    private static final int ZEGO_ERRCODE_ENGINE_APPSIGN_INVALID_LENGTH = 1001001;
    private static final int ZEGO_ERRCODE_ENGINE_APPSIGN_INVALID_CHARACTER = 1001002;
    private static final int ZEGO_ERRCODE_ENGINE_APPSIGN_NULL = 1001003;
    private static final int ZEGO_ERRCODE_ENGINE_EVENT_HANDLER_NULL = 1001027;
    private static final int ZEGO_ERRCODE_ENGINE_EVENT_HANDLER_COUNT_EXCEED = 1001028;
    /**
     * Held as Object and invoked only through ZegoCallbackHelpers methods, never by a direct
     * interface call.
     */
    private static Object mCustomVideoRenderHandler;
    /**
     * Stored by destroyEngine; onEngineUninitUpdate invokes it once and then clears it.
     */
    private static IZegoDestroyCompletionCallback iZegoDestroyCompletionCallback;
    private static Object mCustomVideoCaptureHandler;
    private static IZegoAudioMixingHandler iZegoAudioMixingHandler;
    private static IZegoAudioDataHandler iZegoAudioDataHandler;
    private static IZegoDataRecordEventHandler iZegoDataRecordEventHandler;
    /**
     * Once setEngineConfig has run, this is never null, because a null argument is replaced by a
     * default config.
     */
    private static ZegoEngineConfig mEngineConfig;
    private static boolean isCustomVideoCapturing;
    static ZegoAudioFrameParam zegoCaptureAudioFrameParam;
    static ZegoAudioFrameParam zegoRemoteAudioFrameParam;
    static ZegoAudioFrameParam zegoMixedAudioFrameParam;

    /**
     * A plain store with no lock. onProcessRemoteAudioData and onProcessCapturedAudioData read the
     * field once per call, on the native thread.
     */
    public static void setCustomAudioProcessHandler(final IZegoCustomAudioProcessHandler handler) {
        ZegoExpressEngineJni.iZegoCustomAudioProcessHandler = handler;
    }

    /**
     * Copies two debug flags out of advancedConfig, then flattens the whole config into primitives
     * for the native call. Only the exact string "false" turns a flag off, so "0" or "False" turns
     * it on. A key whose value is null leaves the flag unchanged. A null engineConfig skips this
     * parsing, so flags set by an earlier call stay in effect.
     */
    public static void setEngineConfig(final ZegoEngineConfig engineConfig) {
        if (engineConfig != null) {
            if (null != engineConfig.advancedConfig) {
                if (engineConfig.advancedConfig.containsKey("enable_toast_on_test_env")) {
                    final String enableToastOnTestEnvStr = engineConfig.advancedConfig.get("enable_toast_on_test_env");
                    if (null != enableToastOnTestEnvStr) {
                        // Example: "enable_toast_on_test_env" mapped to "no" gives !false, which
                        // is true, so the message box stays enabled.
                        ZegoExpressEngineJni.enableToastOnTestEnv = !enableToastOnTestEnvStr.equals("false");
                    }
                }
                if (engineConfig.advancedConfig.containsKey("enable_debug_error_always")) {
                    final String enableDebugErrorAlwaysStr = engineConfig.advancedConfig.get("enable_debug_error_always");
                    if (null != enableDebugErrorAlwaysStr) {
                        ZegoExpressEngineJni.enableDebugErrorAlways = !enableDebugErrorAlwaysStr.equals("false");
                    }
                }
            }
            // The caller's object is kept by reference and also passed whole to the native call
            // below, along with the flattened fields.
            ZegoExpressEngineJni.mEngineConfig = engineConfig;
        }
        else {
            // A null argument is replaced by a fresh default config, so the reads of mEngineConfig
            // below need no null check on the field itself.
            ZegoExpressEngineJni.mEngineConfig = new ZegoEngineConfig();
        }
        // Serializes advancedConfig as "key=value;" pairs in the map's iteration order. For
        // example, a=1 and b=x give "a=1;b=x;" or "b=x;a=1;". A null value is concatenated as the
        // text "null". An absent map gives an empty string.
        String advanceConfig = "";
        if (null != ZegoExpressEngineJni.mEngineConfig.advancedConfig) {
            for (final String key : ZegoExpressEngineJni.mEngineConfig.advancedConfig.keySet()) {
                advanceConfig = advanceConfig + key + "=" + ZegoExpressEngineJni.mEngineConfig.advancedConfig.get(key) + ";";
            }
        }
        // Each custom video feature is enabled just by having its sub-config present. When the
        // sub-config is absent, its enable flag stays false and its type fields stay -1.
        boolean engineConfig_enableCustomVideoRender = false;
        int engineConfig_zegoCustomVideoRenderSeries = -1;
        boolean engineConfig_isEngineRender = false;
        int engineConfig_zegoCustomVideoRenderType = -1;
        if (null != ZegoExpressEngineJni.mEngineConfig.customVideoRenderConfig) {
            engineConfig_enableCustomVideoRender = true;
            engineConfig_zegoCustomVideoRenderSeries = ZegoExpressEngineJni.mEngineConfig.customVideoRenderConfig.frameFormatSeries.value();
            engineConfig_isEngineRender = ZegoExpressEngineJni.mEngineConfig.customVideoRenderConfig.enableEngineRender;
            engineConfig_zegoCustomVideoRenderType = ZegoExpressEngineJni.mEngineConfig.customVideoRenderConfig.bufferType.value();
        }
        boolean engineConfig_enableCustomVideoCaptureMain = false;
        int engineConfig_zegoCustomVideoCaptureMainType = -1;
        if (null != ZegoExpressEngineJni.mEngineConfig.customVideoCaptureMainConfig) {
            engineConfig_enableCustomVideoCaptureMain = true;
            engineConfig_zegoCustomVideoCaptureMainType = ZegoExpressEngineJni.mEngineConfig.customVideoCaptureMainConfig.bufferType.value();
        }
        boolean engineConfig_enableCustomVideoCaptureAux = false;
        int engineConfig_zegoCustomVideoCaptureAuxType = -1;
        if (null != ZegoExpressEngineJni.mEngineConfig.customVideoCaptureAuxConfig) {
            engineConfig_enableCustomVideoCaptureAux = true;
            engineConfig_zegoCustomVideoCaptureAuxType = ZegoExpressEngineJni.mEngineConfig.customVideoCaptureAuxConfig.bufferType.value();
        }
        // This is a native method, so it throws UnsatisfiedLinkError if the library is not loaded
        // yet. The library has to be loaded before this runs.
        setEngineInitConfigToJni(ZegoExpressEngineJni.mEngineConfig, engineConfig_enableCustomVideoRender, engineConfig_zegoCustomVideoRenderSeries, engineConfig_isEngineRender, engineConfig_zegoCustomVideoRenderType, engineConfig_enableCustomVideoCaptureMain, engineConfig_zegoCustomVideoCaptureMainType, engineConfig_enableCustomVideoCaptureAux, engineConfig_zegoCustomVideoCaptureAuxType, ZegoExpressEngineJni.mEngineConfig.logConfig.logPath, ZegoExpressEngineJni.mEngineConfig.logConfig.logSize, advanceConfig);
    }

    /**
     * Idempotent. When an engine already exists, it is returned and every new argument is ignored,
     * including the handler. A null application throws only when no engine exists yet. If native
     * init fails, the method returns null and leaves all Java state as it was. After a success,
     * the UI handler, context and test flag are set, and only then is the engine published.
     */
    public static ZegoExpressEngine createEngine(final long appID, final String appSign, final boolean isTestEnvironment, final ZegoScenario scenario, final Application application, final IZegoEventHandler handler) {
        synchronized (ZegoExpressEngineJni.class) {
            if (ZegoExpressEngineJni.engine != null) {
                return ZegoExpressEngineJni.engine;
            }
            if (application == null) {
                throw new RuntimeException("[ZEGO][ERROR][createEngnie] The application parameter cannot be null!");
            }
            // scenario.value() throws NullPointerException for a null scenario, before the native
            // init runs.
            final int errorCode = engineInitJni(appID, appSign, isTestEnvironment, scenario.value(), application);
            // This runs before mUIHandler is assigned, so on a first creation a failure can show
            // the message box but never reaches onDebugError.
            printDebugInfo((errorCode == 0) ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.COMMON, "createEngine", errorCode);
            if (errorCode != 0) {
                return null;
            }
            // Bound to the main looper, so every Runnable posted by the callbacks below runs on
            // the UI thread.
            ZegoExpressEngineJni.mUIHandler = new Handler(Looper.getMainLooper());
            ZegoExpressEngineJni.context = application;
            ZegoExpressEngineJni.mIsTestEnv = isTestEnvironment;
            ZegoExpressEngineJni.engine = new ZegoExpressEngine();
            // The handler is passed on through the new engine object's setEventHandler. A null
            // handler leaves eventHandler as release left it.
            if (handler != null) {
                ZegoExpressEngineJni.engine.setEventHandler(handler);
            }
            return ZegoExpressEngineJni.engine;
        }
    }

    public static ZegoExpressEngine getEngine() {
        return ZegoExpressEngineJni.engine;
    }

    /**
     * Stores the completion callback first, because release does not touch that field. release
     * then clears every Java listener and the UI handler before native uninit starts, so events
     * raised during teardown are dropped. When no engine exists, the callback is never invoked.
     */
    public static void destroyEngine(final IZegoDestroyCompletionCallback callback) {
        synchronized (ZegoExpressEngineJni.class) {
            if (ZegoExpressEngineJni.engine != null) {
                ZegoExpressEngineJni.iZegoDestroyCompletionCallback = callback;
                release();
                // The returned code is not checked. Completion is reported later through
                // onEngineUninitUpdate.
                engineUninitAsyncJni();
            }
            else {
                logNoticeJni("destroy engine. engine is not created, return.", "Java");
            }
        }
    }

    /**
     * Returns 0 on success. Example sequence: set A gives 0, set B gives 1000008, set null gives
     * 0, and set B again gives 0. Any call while no engine exists returns the not-created code and
     * changes nothing.
     */
    public static int setEventHandler(final IZegoEventHandler handler) {
        int errorCode = 0;
        synchronized (ZegoExpressEngineJni.class) {
            if (ZegoExpressEngineJni.engine == null) {
                errorCode = ZegoExpressEngineJni.ZEGO_ERRCODE_COMMON_ENGINE_NOT_CREATED;
            }
            else if (ZegoExpressEngineJni.eventHandler != null && handler != null) {
                // Replacing an already set handler is rejected; it must be cleared first.
                errorCode = 1000008;
                printDebugInfo(ZegoDebugLevel.ERROR, ZegoInnerModule.ENGINE, "setEventHandler", 1000008);
            }
            else {
                ZegoExpressEngineJni.eventHandler = handler;
            }
        }
        return errorCode;
    }

    /**
     * Called by destroyEngine while it holds the class lock, which the cleared maps require.
     * Callbacks still pending for the cleared sequence numbers then find nothing, and their posts
     * are already stopped by the null mUIHandler. Every media player is destroyed, and the custom
     * capture, render and audio-process handlers are reset.
     */
    private static void release() {
        ZegoExpressEngineJni.eventHandler = null;
        if (ZegoExpressEngineJni.sRoomSetExtraInfoHandler != null) {
            ZegoExpressEngineJni.sRoomSetExtraInfoHandler.clear();
        }
        if (ZegoExpressEngineJni.sPublisherUpdateCDNURLHandler != null) {
            ZegoExpressEngineJni.sPublisherUpdateCDNURLHandler.clear();
        }
        if (ZegoExpressEngineJni.sPublisherUpdateStreamExtraInfoHandler != null) {
            ZegoExpressEngineJni.sPublisherUpdateStreamExtraInfoHandler.clear();
        }
        if (ZegoExpressEngineJni.sMixerStartResultHandler != null) {
            ZegoExpressEngineJni.sMixerStartResultHandler.clear();
        }
        if (ZegoExpressEngineJni.sMixerStopResultHandler != null) {
            ZegoExpressEngineJni.sMixerStopResultHandler.clear();
        }
        if (ZegoExpressEngineJni.sIMSendBroadcastMessageHandler != null) {
            ZegoExpressEngineJni.sIMSendBroadcastMessageHandler.clear();
        }
        if (ZegoExpressEngineJni.sIMSendCustomCommandHandler != null) {
            ZegoExpressEngineJni.sIMSendCustomCommandHandler.clear();
        }
        if (ZegoExpressEngineJni.sIMSendBarrageMessageHandler != null) {
            ZegoExpressEngineJni.sIMSendBarrageMessageHandler.clear();
        }
        if (ZegoExpressEngineJni.sRoomSendReliableMessageResultHandler != null) {
            ZegoExpressEngineJni.sRoomSendReliableMessageResultHandler.clear();
        }
        if (ZegoExpressEngineJni.sRoomGetReliableMessageResultHandler != null) {
            ZegoExpressEngineJni.sRoomGetReliableMessageResultHandler.clear();
        }
        ZegoExpressEngineJni.iZegoAudioMixingHandler = null;
        ZegoExpressEngineJni.iZegoAudioDataHandler = null;
        ZegoExpressEngineJni.mCustomVideoRenderHandler = null;
        ZegoExpressEngineJni.mCustomVideoCaptureHandler = null;
        ZegoExpressEngineJni.iZegoDataRecordEventHandler = null;
        ZegoExpressEngineJni.context = null;
        // From here on, getEngine returns null and createEngine will build a new engine.
        ZegoExpressEngineJni.engine = null;
        ZegoExpressEngineJni.mIsTestEnv = true;
        ZegoExpressEngineJni.mUIHandler = null;
        ZegoExpressEngineJni.language = ZegoLanguage.ENGLISH;
        ZegoMediaPlayerJni.destroyAllMediaPlayer();
        // These setters clear the capture and render handlers that were nulled above, and they
        // also clear the custom audio-process handler. That handler is read on the native thread
        // without any UI-handler check, so clearing it is what stops processing callbacks.
        setCustomVideoCaptureHandler(null);
        setCustomVideoRenderHandler(null);
        setCustomAudioProcessHandler(null);
    }

    public static String getVersion() {
        return getVersionJni();
    }

    /**
     * The language is stored before printDebugInfo runs, so this call's own message and any later
     * message box use it. A null language throws NullPointerException at language.value().
     */
    public static void setDebugVerbose(final boolean enable, final ZegoLanguage language) {
        ZegoExpressEngineJni.language = language;
        setDebugVerboseJni(enable, language.value());
        printDebugInfo(ZegoDebugLevel.INFO, ZegoInnerModule.ENGINE, "setDebugVerbose", 0);
    }

    public static void uploadLog() {
        uploadLogJni();
        printDebugInfo(ZegoDebugLevel.INFO, ZegoInnerModule.ENGINE, "uploadLog", 0);
    }

    /**
     * A null roomID becomes an empty string before the native call. The native code decides what
     * that means and returns the code this method passes back.
     */
    public static int loginRoom(String roomID, final ZegoUser user, final ZegoRoomConfig config) {
        if (roomID == null) {
            roomID = "";
        }
        final int errorCode = loginRoomJni(user, roomID, config);
        printDebugInfo((errorCode == 0) ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.ROOM, "loginRoom", errorCode);
        return errorCode;
    }

    public static int loginMultiRoom(String roomID, final ZegoRoomConfig config) {
        if (roomID == null) {
            roomID = "";
        }
        final int errorCode = loginMultiRoomJni(roomID, config);
        printDebugInfo((errorCode == 0) ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.ROOM, "loginMultiRoom", errorCode);
        return errorCode;
    }

    /**
     * Unlike the three-argument overload, roomID is passed as given here, and the token goes to
     * the four-argument native overload.
     */
    public static int loginRoom(final String roomID, final ZegoUser user, final ZegoRoomConfig config, final String token) {
        final int errorCode = loginRoomJni(user, roomID, config, token);
        printDebugInfo((errorCode == 0) ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.ROOM, "loginRoom", errorCode);
        return errorCode;
    }

    /**
     * The native call and the registration of the seq it returns hold the class lock, which the
     * lookup takes too, so even a quick result finds the callback.
     */
    public static void sendReliableMessage(final String roomID, final String msgType, final String content, final int latestSeq, final IZegoRoomSendReliableMessageCallback callback) {
        synchronized (ZegoExpressEngineJni.class) {
            final int seq = sendReliableMessageJni(roomID, msgType, content, latestSeq);
            ZegoExpressEngineJni.sRoomSendReliableMessageResultHandler.put(seq, callback);
        }
    }

    /**
     * The result comes back in onRoomGetReliableMessageResult, keyed by the same sequence number
     * under the same lock. If a sequence number is still pending, put replaces its callback, and
     * the earlier callback never fires.
     */
    public static void getReliableMessage(final String roomID, final String msgType, final IZegoRoomGetReliableMessageCallback callback) {
        synchronized (ZegoExpressEngineJni.class) {
            final int seq = getReliableMessageJni(roomID, msgType);
            ZegoExpressEngineJni.sRoomGetReliableMessageResultHandler.put(seq, callback);
        }
    }

    /**
     * The code is only logged, not returned, so callers learn of a failure only through
     * printDebugInfo's box or onDebugError.
     */
    public static void logoutRoom(final String roomID) {
        final int errorCode = logoutRoomJni(roomID);
        printDebugInfo((errorCode == 0) ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.ROOM, "logoutRoom", errorCode);
    }

    /**
     * Matched later by onRoomSetRoomExtraInfoResult. A null callback is stored as well; the result
     * lookup then finds null and just removes the entry.
     */
    public static void setRoomExtraInfo(final String roomID, final String key, final String value, final IZegoRoomSetRoomExtraInfoCallback callback) {
        synchronized (ZegoExpressEngineJni.class) {
            final int seq = setRoomExtraInfoJni(roomID, key, value);
            ZegoExpressEngineJni.sRoomSetExtraInfoHandler.put(seq, callback);
        }
    }

    /**
     * A null mirrorMode falls back to ONLY_PREVIEW_MIRROR. channel must not be null, because
     * channel.value() is called in both branches.
     */
    public static void setVideoMirrorMode(final ZegoVideoMirrorMode mirrorMode, final ZegoPublishChannel channel) {
        int errorCode;
        if (mirrorMode == null) {
            errorCode = ZegoVideoMirrorModeJni(ZegoVideoMirrorMode.ONLY_PREVIEW_MIRROR.value(), channel.value());
        }
        else {
            errorCode = ZegoVideoMirrorModeJni(mirrorMode.value(), channel.value());
        }
        printDebugInfo((errorCode == 0) ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "setVideoMirrorMode", errorCode);
    }

    /**
     * A null orientation is sent as ORIENTATION_0.
     */
    public static void setAppOrientation(final ZegoOrientation orientation, final ZegoPublishChannel channel) {
        int errorCode;
        if (orientation == null) {
            errorCode = setAppOrientationJni(ZegoOrientation.ORIENTATION_0.value(), channel.value());
        }
        else {
            errorCode = setAppOrientationJni(orientation.value(), channel.value());
        }
        printDebugInfo((errorCode == 0) ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "setAppOrientation", errorCode);
    }

    /**
     * Three cases. With no canvas, the native call gets a null view, ASPECT_FILL and background 0.
     * With a canvas that has no viewMode, its view and backgroundColor are kept with ASPECT_FILL.
     * Otherwise all three canvas fields are used.
     */
    public static void startPreview(final ZegoCanvas canvas, final ZegoPublishChannel channel) {
        int errorCode;
        if (canvas == null) {
            errorCode = startPreviewJni(null, ZegoViewMode.ASPECT_FILL.value(), 0, channel.value());
        }
        else if (canvas.viewMode == null) {
            errorCode = startPreviewJni(canvas.view, ZegoViewMode.ASPECT_FILL.value(), canvas.backgroundColor, channel.value());
        }
        else {
            errorCode = startPreviewJni(canvas.view, canvas.viewMode.value(), canvas.backgroundColor, channel.value());
        }
        printDebugInfo((errorCode == 0) ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "startPreview", errorCode);
    }

    public static void stopPreview(final ZegoPublishChannel channel) {
        final int errorCode = stopPreviewJni(channel.value());
        printDebugInfo((errorCode == 0) ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "stopPreview", errorCode);
    }

    /**
     * The codec defaults to DEFAULT when either the config or its codecID is null. The config
     * itself may be null and is passed to native unchanged.
     */
    public static void setVideoConfig(final ZegoVideoConfig videoConfig, final ZegoPublishChannel channel) {
        ZegoVideoCodecID zegoVideoCodecID = ZegoVideoCodecID.DEFAULT;
        if (videoConfig != null && videoConfig.codecID != null) {
            zegoVideoCodecID = videoConfig.codecID;
        }
        final int errorCode = setVideoConfigJni(videoConfig, channel.value(), zegoVideoCodecID.value());
        printDebugInfo((errorCode == 0) ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "setVideoConfig", errorCode);
    }

    /**
     * Returns the native code as well as logging it. The log names this call "startPublish".
     */
    public static int startPublishingStream(final String streamID, final ZegoPublishChannel channel) {
        final int errorCode = startPublishingStreamJni(streamID, channel.value());
        printDebugInfo((errorCode == 0) ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "startPublish", errorCode);
        return errorCode;
    }

    public static void stopPublishingStream(final ZegoPublishChannel channel) {
        final int errorCode = stopPublishingStreamJni(channel.value());
        printDebugInfo((errorCode == 0) ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "stopPublishJni", errorCode);
    }

    public static void mutePublishStreamAudio(final boolean mute, final ZegoPublishChannel channel) {
        final int errorCode = mutePublishStreamAudioJni(mute, channel.value());
        printDebugInfo((errorCode == 0) ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "mutePublishStreamAudio", errorCode);
    }

    public static void mutePublishStreamVideo(final boolean mute, final ZegoPublishChannel channel) {
        final int errorCode = mutePublishStreamVideoJni(mute, channel.value());
        printDebugInfo((errorCode == 0) ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "mutePublishStreamVideo", errorCode);
    }

    /**
     * Matched later by onPublisherUpdateStreamExtraInfoResult, which removes the entry only when
     * the stored handler is non-null. A null handler therefore stays in the map until release.
     */
    public static void setStreamExtraInfo(final String extraInfo, final ZegoPublishChannel channel, final IZegoPublisherSetStreamExtraInfoCallback handler) {
        synchronized (ZegoExpressEngineJni.class) {
            final int seq = setStreamExtraInfoJni(extraInfo, channel.value());
            ZegoExpressEngineJni.sPublisherUpdateStreamExtraInfoHandler.put(seq, handler);
        }
    }

    public static void setCaptureVolume(final int volume) {
        final int errorCode = setCaptureVolumeJni(volume);
        printDebugInfo((errorCode == 0) ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "setCaptureVolume", errorCode);
    }

    /**
     * A null config sends -1 for bitrate, channel and codec. A non-null config needs non-null
     * channel and codecID, because both are dereferenced.
     */
    public static void setAudioConfig(final ZegoAudioConfig config) {
        int errorCode = 0;
        if (config != null) {
            errorCode = setAudioConfigJni(config.bitrate, config.channel.value(), config.codecID.value());
        }
        else {
            errorCode = setAudioConfigJni(-1, -1, -1);
        }
        printDebugInfo((errorCode == 0) ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "setAudioConfig", errorCode);
    }

    /**
     * The bit mask is passed to native unchanged; nothing in this class checks its bits.
     */
    public static void enableTrafficControl(final boolean enable, final int controlTypeBitMask) {
        final int errorCode = enableTrafficControlJni(enable, controlTypeBitMask);
        printDebugInfo((errorCode == 0) ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "enableTrafficControl", errorCode);
    }

    /**
     * The native return value is discarded and nothing is logged.
     */
    public static void enablePublishDirectToCDN(final boolean enable, final ZegoCDNConfig zegoCDNConfig, final ZegoPublishChannel channel) {
        enablePublishDirectToCDNJni(enable, zegoCDNConfig, channel.value());
    }

    /**
     * Adding and removing a CDN URL share one map and one result method,
     * onPublisherUpdateCdnUrlResult. The sequence number alone tells the two requests apart.
     */
    public static void addPublishCdnUrl(final String streamID, final String targetURL, final IZegoPublisherUpdateCdnUrlCallback handler) {
        synchronized (ZegoExpressEngineJni.class) {
            final int seq = addPublishCdnUrlJni(streamID, targetURL);
            ZegoExpressEngineJni.sPublisherUpdateCDNURLHandler.put(seq, handler);
        }
    }

    public static void removePublishCdnUrl(final String streamID, final String targetURL, final IZegoPublisherUpdateCdnUrlCallback handler) {
        synchronized (ZegoExpressEngineJni.class) {
            final int seq = removePublishCdnUrlJni(streamID, targetURL);
            ZegoExpressEngineJni.sPublisherUpdateCDNURLHandler.put(seq, handler);
        }
    }

    /**
     * A null mode throws NullPointerException before any native call.
     */
    public static void setCapturePipelineScaleMode(final ZegoCapturePipelineScaleMode mode) {
        final int errorCode = setCapturePipelineScaleModeJni(mode.value());
        printDebugInfo((errorCode == 0) ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "setCapturePipelineScaleMode", errorCode);
    }

    public static void setPublishWatermark(final ZegoWatermark watermark, final boolean isPreviewVisible, final ZegoPublishChannel channel) {
        final int errorCode = setPublishWatermarkJni(watermark, isPreviewVisible, channel.value());
        printDebugInfo((errorCode == 0) ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "setPublishWatermark", errorCode);
    }

    public static void enableHardwareEncoder(final boolean enable) {
        final int errorCode = enableHardwareEncoderJni(enable);
        printDebugInfo((errorCode == 0) ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "enableHardwareEncoder", errorCode);
    }

    public static void enableDTX(final boolean enable) {
        final int errorCode = enableDTXJni(enable);
        printDebugInfo((errorCode == 0) ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "enableDTX", errorCode);
    }

    public static void enableVAD(final boolean enable) {
        final int errorCode = enableVADJni(enable);
        printDebugInfo((errorCode == 0) ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "enableVAD", errorCode);
    }

    /**
     * videoLayer defaults to AUTO and the CDN config to null unless config supplies them. With no
     * canvas, the native call gets a null view, view mode 0 and background 0. A canvas without a
     * viewMode gets ASPECT_FIT, whereas startPreview uses ASPECT_FILL. Example: config null and
     * canvas with viewMode null send (streamID, view, ASPECT_FIT.value(), backgroundColor, null,
     * AUTO.value()).
     */
    public static int startPlayingStream(final String streamID, final ZegoCanvas canvas, final ZegoPlayerConfig config) {
        int videoLayer = ZegoPlayerVideoLayer.AUTO.value();
        if (config != null && config.videoLayer != null) {
            videoLayer = config.videoLayer.value();
        }
        ZegoCDNConfig zegoCDNConfig = null;
        if (config != null && config.cdnConfig != null) {
            zegoCDNConfig = config.cdnConfig;
        }
        int errorCode;
        if (canvas == null) {
            errorCode = startPlayingStreamJni(streamID, null, 0, 0, zegoCDNConfig, videoLayer);
        }
        else {
            errorCode = startPlayingStreamJni(streamID, canvas.view, (canvas.viewMode == null) ? ZegoViewMode.ASPECT_FIT.value() : canvas.viewMode.value(), canvas.backgroundColor, zegoCDNConfig, videoLayer);
        }
        printDebugInfo((errorCode == 0) ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PLAYER, "startPlayingStream", errorCode);
        return errorCode;
    }

    public static void stopPlayingStream(final String streamID) {
        final int errorCode = stopPlayingStreamJni(streamID);
        printDebugInfo((errorCode == 0) ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PLAYER, "stopPlayingStream", errorCode);
    }

    public static void setPlayVolume(final String streamID, final int volume) {
        final int errorCode = setPlayVolumeJni(streamID, volume);
        printDebugInfo((errorCode == 0) ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PLAYER, "setPlayVolume", errorCode);
    }

    public static void mutePlayStreamAudio(final String streamID, final boolean mute) {
        final int errorCode = mutePlayStreamAudioJni(streamID, mute);
        printDebugInfo((errorCode == 0) ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PLAYER, "mutePlayStreamAudio", errorCode);
    }

    public static void mutePlayStreamVideo(final String streamID, final boolean mute) {
        final int errorCode = mutePlayStreamVideoJni(streamID, mute);
        printDebugInfo((errorCode == 0) ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PLAYER, "mutePlayStreamVideo", errorCode);
    }

    /**
     * The native return value is discarded and nothing is logged.
     */
    public static void setMinVideoBitrateForTrafficControl(final int bitrate, final ZegoTrafficControlMinVideoBitrateMode mode) {
        setMinVideoBitrateForTrafficControlJni(bitrate, mode.value());
    }

    public static void enableHardwareDecoder(final boolean enable) {
        final int errorCode = enableHardwareDecoderJni(enable);
        printDebugInfo((errorCode == 0) ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PLAYER, "enableHardwareDecoder", errorCode);
    }

    /**
     * The native call returns a sequence number, not an error code, so this logs INFO with 0
     * whatever happens. The outcome arrives through onMixerStartResult. The log call runs after
     * the lock is released.
     */
    public static void startMixerTask(final ZegoMixerTask task, final IZegoMixerStartCallback handler) {
        synchronized (ZegoExpressEngineJni.class) {
            final int seq = startMixerJni(task);
            ZegoExpressEngineJni.sMixerStartResultHandler.put(seq, handler);
        }
        printDebugInfo(ZegoDebugLevel.INFO, ZegoInnerModule.MIXER, "startMixerTask", 0);
    }

    public static void enableAudioMixing(final boolean enable) {
        final int errorCode = enableAudioMixingJni(enable);
        printDebugInfo((errorCode == 0) ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.ENGINE, "enableAudioMixing", errorCode);
    }

    public static void muteLocalAudioMixing(final boolean mute) {
        final int errorCode = muteLocalAudioMixingJni(mute);
        printDebugInfo((errorCode == 0) ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.ENGINE, "muteLocalAudioMixing", errorCode);
    }

    /**
     * This overload forwards the volume type to its own native function. The one-argument overload
     * below uses a different native function that takes no type.
     */
    public static void setAudioMixingVolume(final int volume, final ZegoVolumeType type) {
        final int errorCode = setAudioMixingVolumeJniWithType(volume, type.value());
        printDebugInfo((errorCode == 0) ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.ENGINE, "setAudioMixingVolume", errorCode);
    }

    public static void setAudioMixingVolume(final int volume) {
        final int errorCode = setAudioMixingVolumeJni(volume);
        printDebugInfo((errorCode == 0) ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.ENGINE, "setAudioMixingVolume", errorCode);
    }

    /**
     * Same pattern as startMixerTask: the result comes from onMixerStopResult, and the log is a
     * fixed INFO with 0.
     */
    public static void stopMixerTask(final ZegoMixerTask task, final IZegoMixerStopCallback handler) {
        synchronized (ZegoExpressEngineJni.class) {
            final int seq = stopMixerJni(task);
            ZegoExpressEngineJni.sMixerStopResultHandler.put(seq, handler);
        }
        printDebugInfo(ZegoDebugLevel.INFO, ZegoInnerModule.MIXER, "stopMixerTask", 0);
    }

    public static void muteMicrophone(final boolean mute) {
        final int errorCode = muteMicrophoneJni(mute);
        printDebugInfo((errorCode == 0) ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "muteMicrophone", errorCode);
    }

    /**
     * The boolean is forwarded as the native mute argument.
     */
    public static void muteAudioOutput(final boolean enable) {
        final int errorCode = muteAudioOutputJni(enable);
        printDebugInfo((errorCode == 0) ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "muteAudioOutput", errorCode);
    }

    public static void muteSpeaker(final boolean enable) {
        final int errorCode = muteSpeakerJni(enable);
        printDebugInfo((errorCode == 0) ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "muteSpeaker", errorCode);
    }

    public static void enableCamera(final boolean enable, final ZegoPublishChannel channel) {
        final int errorCode = enableCameraJni(enable, channel.value());
        printDebugInfo((errorCode == 0) ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "enableCamera", errorCode);
    }

    public static void useFrontCamera(final boolean enable, final ZegoPublishChannel channel) {
        final int errorCode = useFrontCameraJni(enable, channel.value());
        printDebugInfo((errorCode == 0) ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "useFrontCamera", errorCode);
    }

    public static void startSoundLevelMonitor() {
        final int errorCode = startSoundLevelMonitorJni();
        printDebugInfo((errorCode == 0) ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "startSoundLevelMonitor", errorCode);
    }

    public static void stopSoundLevelMonitor() {
        final int errorCode = stopSoundLevelMonitorJni();
        printDebugInfo((errorCode == 0) ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "stopSoundLevelMonitor", errorCode);
    }

    /**
     * Forwards to the native frequency-spectrum functions. The log reports the native name, not
     * this method's name.
     */
    public static void startAudioSpectrumMonitor() {
        final int errorCode = startFrequencySpectrumMonitorJni();
        printDebugInfo((errorCode == 0) ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "startFrequencySpectrumMonitor", errorCode);
    }

    public static void stopAudioSpectrumMonitor() {
        final int errorCode = stopFrequencySpectrumMonitorJni();
        printDebugInfo((errorCode == 0) ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "stopFrequencySpectrumMonitor", errorCode);
    }

    public static void enableAudioCaptureDevice(final boolean enable) {
        final int errorCode = enableAudioCaptureDeviceJni(enable);
        printDebugInfo((errorCode == 0) ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "enableCaptureDevice", errorCode);
    }

    public static void enableAEC(final boolean enable) {
        final int errorCode = enableAECJni(enable);
        printDebugInfo((errorCode == 0) ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "enableAEC", errorCode);
    }

    /**
     * Logged under PREPROCESS with the name enableAECWhenHeadsetDetected.
     */
    public static void enableHeadphoneAEC(final boolean enable) {
        final int errorCode = enableHeadphoneAECJni(enable);
        printDebugInfo((errorCode == 0) ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PREPROCESS, "enableAECWhenHeadsetDetected", errorCode);
    }

    public static void setAECMode(final ZegoAECMode mode) {
        final int errorCode = setAECModeJni(mode.value());
        printDebugInfo((errorCode == 0) ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "setAECMode", errorCode);
    }

    public static void enableCheckPoc(final boolean enable) {
        final int errorCode = enableCheckPocJni(enable);
        printDebugInfo((errorCode == 0) ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "enableCheckPoc", errorCode);
    }

    public static void enableAGC(final boolean enable) {
        final int errorCode = enableAGCJni(enable);
        printDebugInfo((errorCode == 0) ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "enableAGC", errorCode);
    }

    public static void enableANS(final boolean enable) {
        final int errorCode = enableANSJni(enable);
        printDebugInfo((errorCode == 0) ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "enableANS", errorCode);
    }

    public static void setANSMode(final ZegoANSMode mode) {
        final int errorCode = setANSModeJni(mode.value());
        printDebugInfo((errorCode == 0) ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PREPROCESS, "setANSMode", errorCode);
    }

    public static void enableBeautify(final int feature, final ZegoPublishChannel channel) {
        final int errorCode = enableBeautifyJni(feature, channel.value());
        printDebugInfo((errorCode == 0) ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "enableBeautify", errorCode);
    }

    public static void setBeautifyOption(final ZegoBeautifyOption option, final ZegoPublishChannel channel) {
        final int errorCode = setBeautifyOptionJni(option, channel.value());
        printDebugInfo((errorCode == 0) ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "setBeautifyOption", errorCode);
    }

    /**
     * The byte array is handed to native as is; nothing here checks its length.
     */
    public static void sendSEI(final byte[] data, final ZegoPublishChannel channel) {
        final int errorCode = sendSEIJni(data, channel.value());
        printDebugInfo((errorCode == 0) ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "sendSEI", errorCode);
    }

    /**
     * Matched later by onIMSendBarrageMessageResult, which invokes a non-null callback and always
     * removes the entry.
     */
    public static void sendBarrageMessage(final String roomID, final String message, final IZegoIMSendBarrageMessageCallback handler) {
        synchronized (ZegoExpressEngineJni.class) {
            final int seq = sendBarrageMessageJni(roomID, message);
            ZegoExpressEngineJni.sIMSendBarrageMessageHandler.put(seq, handler);
        }
    }

    /**
     * As with mixer requests, the log reports INFO with 0 because the native call yields a
     * sequence number. The real outcome reaches onIMSendBroadcastMessageResult.
     */
    public static void sendBroadcastMessage(final String roomID, final String message, final IZegoIMSendBroadcastMessageCallback callback) {
        synchronized (ZegoExpressEngineJni.class) {
            final int seq = sendBroadcastMessageJni(roomID, message);
            ZegoExpressEngineJni.sIMSendBroadcastMessageHandler.put(seq, callback);
        }
        printDebugInfo(ZegoDebugLevel.INFO, ZegoInnerModule.IM, "sendBroadcastMessage", 0);
    }

    /**
     * The user list is copied into an array before the lock is taken. A null list throws
     * NullPointerException before any native call. The native call takes its arguments in the
     * order command, users, roomID.
     */
    public static void sendCustomCommand(final String roomID, final String command, final ArrayList<ZegoUser> toUserList, final IZegoIMSendCustomCommandCallback callback) {
        final ZegoUser[] userList = toUserList.toArray(new ZegoUser[toUserList.size()]);
        synchronized (ZegoExpressEngineJni.class) {
            final int seq = sendCustomerMessageJni(command, userList, roomID);
            ZegoExpressEngineJni.sIMSendCustomCommandHandler.put(seq, callback);
        }
        printDebugInfo(ZegoDebugLevel.INFO, ZegoInnerModule.IM, "sendCustomCommand", 0);
    }

    /**
     * Only failures are logged; a successful frame produces no printDebugInfo call. Inside the
     * guard, the level expression always resolves to ERROR. params must be non-null and set
     * format, strides, width, height and rotation.
     */
    public static void sendCustomVideoCaptureRawData(final ByteBuffer data, final int dataLength, final ZegoVideoFrameParam params, final long referenceTimeMillisecond, final ZegoPublishChannel channel) {
        final int errorCode = sendCustomVideoCaptureRawDataJni(data, dataLength, params.format.value(), params.strides, params.width, params.height, referenceTimeMillisecond, channel.value(), params.rotation);
        if (errorCode != 0) {
            printDebugInfo((errorCode == 0) ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.CUSTOM_VIDEO_IO, "sendCustomVideoCaptureRawData", errorCode);
        }
    }

    /**
     * The SEI buffer and its length travel with the frame. Width, height and the key-frame flag
     * come from params, which must be non-null.
     */
    public static void sendCustomVideoCaptureEncodedData(final ByteBuffer data, final int dataLength, final ZegoVideoEncodedFrameParam params, final long referenceTimeMillisecond, final ZegoPublishChannel channel) {
        final int errorCode = sendCustomVideoCaptureEncodedDataJni(data, dataLength, params.format.value(), params.isKeyFrame, params.width, params.height, params.SEIData, params.SEIDataLength, referenceTimeMillisecond, channel.value());
        if (errorCode != 0) {
            printDebugInfo((errorCode == 0) ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.CUSTOM_VIDEO_IO, "sendCustomVideoCaptureEncodedData", errorCode);
        }
    }

    /**
     * The fill mode is forwarded as a raw int, and only failures are logged.
     */
    public static void setCustomVideoCaptureFillMode(final int value, final ZegoPublishChannel channel) {
        final int errorCode = setCustomVideoCaptureFillModeJni(value, channel.value());
        if (errorCode != 0) {
            printDebugInfo((errorCode == 0) ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.CUSTOM_VIDEO_IO, "setCustomVideoCaptureFillMode", errorCode);
        }
    }

    /**
     * Same as the fill-mode call: the raw flip-mode int is forwarded, and only failures are
     * logged.
     */
    public static void setCustomVideoCaptureFlipMode(final int value, final ZegoPublishChannel channel) {
        final int errorCode = setCustomVideoCaptureFlipModeJni(value, channel.value());
        if (errorCode != 0) {
            printDebugInfo((errorCode == 0) ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.CUSTOM_VIDEO_IO, "setCustomVideoCaptureFlipMode", errorCode);
        }
    }

    /**
     * The timestamp is a double here, while the raw and encoded paths take a long.
     */
    public static void sendCustomVideoCaptureTextureData(final int textureID, final int width, final int height, final double referenceTimeMillisecond, final ZegoPublishChannel channel) {
        final int errorCode = sendCustomVideoCaptureTextureDataJni(textureID, width, height, referenceTimeMillisecond, channel.value());
        if (errorCode != 0) {
            printDebugInfo((errorCode == 0) ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.CUSTOM_VIDEO_IO, "sendCustomVideoCaptureTextureData", errorCode);
        }
    }

    /**
     * The no-argument form is the MAIN channel.
     */
    public static SurfaceTexture getCustomVideoCaptureSurfaceTexture() {
        return getCustomVideoCaptureSurfaceTextureJni(ZegoPublishChannel.MAIN.value());
    }

    public static SurfaceTexture getCustomVideoCaptureSurfaceTexture(final ZegoPublishChannel channel) {
        return getCustomVideoCaptureSurfaceTextureJni(channel.value());
    }

    public static void setBuiltInSpeakerOn(final boolean enable) {
        final int errorCode = setBuiltInSpeakerOnJni(enable);
        printDebugInfo((errorCode == 0) ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.DEVICE, "setBuiltInSpeakerOn", errorCode);
    }

    private static native void setEngineInitConfigToJni(final ZegoEngineConfig engineConfig, final boolean enableCustomVideoRender, final int customVideoRenderSeries, final boolean isEngineRender, final int customVideoRenderType, final boolean enableCustomVideoCaptureMain, final int customVideoCaptureMainType, final boolean enableCustomVideoCaptureAux, final int customVideoCaptureAuxType, final String logPath, final long logSize, final String advancedConfig);

    private static native int engineInitJni(final long appID, final String appSign, final boolean isTestEnvironment, final int scenario, final Context context);

    /**
     * The callback that destroyEngine stores is run from onEngineUninitUpdate, not from this
     * call's return.
     */
    private static native int engineUninitAsyncJni();

    private static native String getVersionJni();

    private static native void setDebugVerboseJni(final boolean enable, final int language);

    private static native void uploadLogJni();

    private static native int loginRoomJni(final ZegoUser user, final String roomID, final ZegoRoomConfig config);

    private static native int loginRoomJni(final ZegoUser user, final String roomID, final ZegoRoomConfig config, final String token);

    private static native int loginMultiRoomJni(final String roomID, final ZegoRoomConfig config);

    public static native int logoutRoomJni(final String roomID);

    public static native int setRoomExtraInfoJni(final String roomID, final String key, final String value);

    public static native int sendReliableMessageJni(final String roomID, final String msgType, final String content, final int latestSeq);

    public static native int getReliableMessageJni(final String roomID, final String msgType);

    public static native int ZegoVideoMirrorModeJni(final int mirrorMode, final int channel);

    public static native int setCapturePipelineScaleModeJni(final int mode);

    public static native int enableCheckPocJni(final boolean enable);

    public static native int setAppOrientationJni(final int orientation, final int channel);

    public static native int startPreviewJni(final Object view, final int viewMode, final int backgroundColor, final int channel);

    public static native int stopPreviewJni(final int channel);

    public static native int setVideoConfigJni(final ZegoVideoConfig config, final int channel, final int codecID);

    public static native int startPublishingStreamJni(final String streamID, final int channel);

    public static native int stopPublishingStreamJni(final int channel);

    public static native int mutePublishStreamAudioJni(final boolean mute, final int channel);

    public static native int mutePublishStreamVideoJni(final boolean mute, final int channel);

    public static native int setStreamExtraInfoJni(final String extraInfo, final int channel);

    public static native int setCaptureVolumeJni(final int volume);

    public static native int enableTrafficControlJni(final boolean enable, final int controlTypeBitMask);

    public static native int addPublishCdnUrlJni(final String streamID, final String targetURL);

    public static native int enablePublishDirectToCDNJni(final boolean enable, final ZegoCDNConfig cdnConfig, final int channel);

    public static native int removePublishCdnUrlJni(final String streamID, final String targetURL);

    public static native int setPublishWatermarkJni(final ZegoWatermark watermark, final boolean isPreviewVisible, final int channel);

    public static native int enableHardwareEncoderJni(final boolean enable);

    public static native int enableDTXJni(final boolean enable);

    public static native int enableVADJni(final boolean enable);

    static native int sendSEIJni(final byte[] data, final int channel);

    public static native int startPlayingStreamJni(final String streamID, final Object view, final int viewMode, final int backgroundColor, final ZegoCDNConfig cdnConfig, final int videoLayer);

    public static native int stopPlayingStreamJni(final String streamID);

    public static native int setPlayVolumeJni(final String streamID, final int volume);

    public static native int mutePlayStreamAudioJni(final String streamID, final boolean mute);

    public static native int mutePlayStreamVideoJni(final String streamID, final boolean mute);

    public static native int enableHardwareDecoderJni(final boolean enable);

    public static native int startMixerJni(final ZegoMixerTask task);

    public static native int stopMixerJni(final ZegoMixerTask task);

    public static native int muteMicrophoneJni(final boolean mute);

    public static native int muteAudioOutputJni(final boolean mute);

    public static native int muteSpeakerJni(final boolean mute);

    public static native int enableCameraJni(final boolean enable, final int channel);

    public static native int useFrontCameraJni(final boolean enable, final int channel);

    public static native int startSoundLevelMonitorJni();

    public static native int stopSoundLevelMonitorJni();

    public static native boolean isMicrophoneMutedJni();

    public static native int startFrequencySpectrumMonitorJni();

    public static native int stopFrequencySpectrumMonitorJni();

    public static native int enableAudioCaptureDeviceJni(final boolean enable);

    public static native int setMinVideoBitrateForTrafficControlJni(final int bitrate, final int mode);

    public static native int enableAECJni(final boolean enable);

    public static native int setAECModeJni(final int mode);

    public static native int enableAGCJni(final boolean enable);

    public static native int enableANSJni(final boolean enable);

    public static native int setVoiceChangerParamJni(final float pitch);

    public static native int enableVirtualStereoJni(final boolean enable, final int angle);

    public static native int setReverbParamJni(final float damping, final float dryWetRatio, final float reverberance, final float roomSize);

    public static native int enableBeautifyJni(final int feature, final int channel);

    public static native int setBeautifyOptionJni(final ZegoBeautifyOption option, final int channel);

    public static native int setWatermarkImagePathJni(final String imagePath);

    public static native boolean isSpeakerMutedJni();

    public static native int setPreviewWatermarkPositionJni(final int left, final int top, final int right, final int bottom);

    public static native int setPublishWatermarkPositionJni(final int left, final int top, final int right, final int bottom);

    public static native int sendBroadcastMessageJni(final String roomID, final String message);

    public static native int sendCustomerMessageJni(final String command, final ZegoUser[] toUserList, final String roomID);

    /**
     * The native side returns the message text. An empty returned message ends the call before any
     * box or callback. A non-zero code, in the test environment with toasts enabled, shows the
     * native message box in the stored language. A non-zero code, or any code when
     * enableDebugErrorAlways is set, then goes to onDebugError once an engine exists. Example:
     * code 0 with enableDebugErrorAlways false does nothing beyond the native call.
     */
    public static void printDebugInfo(final ZegoDebugLevel level, final int module, final String funcName, final int errorCode, final Object... args) {
        String msg = printDebugInfoJni(level.value(), module, funcName, errorCode, args);
        if (msg.equals("")) {
            return;
        }
        if (errorCode != 0 && ZegoExpressEngineJni.mIsTestEnv && ZegoExpressEngineJni.enableToastOnTestEnv) {
            showDebugMessageBoxJni(ZegoExpressEngineJni.language.value(), errorCode, funcName, msg);
        }
        if (errorCode != 0 || ZegoExpressEngineJni.enableDebugErrorAlways) {
            if (ZegoExpressEngineJni.mUIHandler == null) {
                return;
            }
            onDebugError(errorCode, funcName, msg);
        }
    }

    public static native String printDebugInfoJni(final int level, final int module, final String funcName, final int errorCode, final Object... args);

    public static native void logInfoJni(final String p0, final String p1, final int p2, final int p3, final int p4, final int p5, final String p6, final Object... p7);

    public static native int setTestCase(final int p0, final int p1, final String p2, final boolean p3);

    public static native int triggerCallback();

    private static native void showDebugMessageBoxJni(final int language, final int errorCode, final String funcName, final String message);

    public static native void logNoticeJni(final String message, final String tag);

    private static native int sendCustomVideoCaptureRawDataJni(final ByteBuffer data, final int dataLength, final int format, final int[] strides, final int width, final int height, final long referenceTimeMillisecond, final int channel, final int rotation);

    private static native int sendCustomVideoCaptureTextureDataJni(final int textureID, final int width, final int height, final double referenceTimeMillisecond, final int channel);

    public static native void setPlatformLanguageJni(final int language);

    private static native int setCustomVideoCaptureFillModeJni(final int fillMode, final int channel);

    private static native int setCustomVideoCaptureFlipModeJni(final int flipMode, final int channel);

    private static native SurfaceTexture getCustomVideoCaptureSurfaceTextureJni(final int channel);

    private static native int setBuiltInSpeakerOnJni(final boolean enable);

    private static native int sendBarrageMessageJni(final String roomID, final String message);

    /**
     * Native entry point. The array is copied into a list before the handler check, so the copy is
     * made even when the event is dropped. updateType indexes ZegoUpdateType.values(), so it must
     * be an ordinal; an out-of-range value throws ArrayIndexOutOfBoundsException on the UI thread.
     */
    public static void onRoomStreamUpdate(final String roomID, final int updateType, final ZegoStream[] streamList) {
        final ArrayList<ZegoStream> streamArrayList = new ArrayList<ZegoStream>();
        for (int i = 0; i < streamList.length; ++i) {
            streamArrayList.add(streamList[i]);
        }
        final Handler uiHandler = ZegoExpressEngineJni.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                final IZegoEventHandler mEventHandler = ZegoExpressEngineJni.eventHandler;
                if (null != mEventHandler) {
                    mEventHandler.onRoomStreamUpdate(roomID, ZegoUpdateType.values()[updateType], streamArrayList);
                }
            }
        });
    }

    /**
     * A DISCONNECTED state that carries a non-zero code goes through printDebugInfo before
     * anything is posted. With a non-zero code, that can raise the message box and onDebugError
     * even though the level passed is INFO.
     */
    public static void onRoomStateUpdate(final String roomID, final int state, final int errorCode, final String extendedData) {
        if (state == ZegoRoomState.DISCONNECTED.value() && 0 != errorCode) {
            printDebugInfo(ZegoDebugLevel.INFO, ZegoInnerModule.ROOM, "onRoomStateUpdate", errorCode);
        }
        final Handler uiHandler = ZegoExpressEngineJni.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                final IZegoEventHandler mEventHandler = ZegoExpressEngineJni.eventHandler;
                if (null != mEventHandler) {
                    // extendedData is parsed on the UI thread when the Runnable runs; text that
                    // does not parse becomes an empty JSONObject.
                    mEventHandler.onRoomStateUpdate(roomID, ZegoRoomState.values()[state], errorCode, getJsonObject(extendedData));
                }
            }
        });
    }

    /**
     * The list copy and the posting follow onRoomStreamUpdate. The handler receives the copied
     * list, not the native array.
     */
    public static void onRoomExtraInfoUpdate(final String roomID, final ZegoRoomExtraInfo[] roomExtraInfoList) {
        final ArrayList<ZegoRoomExtraInfo> infoArrayList = new ArrayList<ZegoRoomExtraInfo>();
        for (int i = 0; i < roomExtraInfoList.length; ++i) {
            infoArrayList.add(roomExtraInfoList[i]);
        }
        final Handler uiHandler = ZegoExpressEngineJni.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                final IZegoEventHandler mEventHandler = ZegoExpressEngineJni.eventHandler;
                if (null != mEventHandler) {
                    mEventHandler.onRoomExtraInfoUpdate(roomID, infoArrayList);
                }
            }
        });
    }

    /**
     * The lookup runs on the UI thread under the class lock that setRoomExtraInfo also held while
     * it filed the callback. The entry is removed whether or not a callback was found. roomID and
     * key are not passed on; the callback gets only the code.
     */
    public static void onRoomSetRoomExtraInfoResult(final String roomID, final String key, final int errorCode, final int seq) {
        final Handler uiHandler = ZegoExpressEngineJni.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (ZegoExpressEngineJni.class) {
                    final IZegoRoomSetRoomExtraInfoCallback callback = ZegoExpressEngineJni.sRoomSetExtraInfoHandler.get(seq);
                    if (callback != null) {
                        callback.onRoomSetRoomExtraInfoResult(errorCode);
                    }
                    ZegoExpressEngineJni.sRoomSetExtraInfoHandler.remove(seq);
                }
            }
        });
    }

    public static void onStreamExtraInfoUpdate(final ZegoStream[] streamList, final int streamInfoCount, final String roomID) {
        final Handler uiHandler = ZegoExpressEngineJni.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (ZegoExpressEngineJni.class) {}
            }
        });
    }

    /**
     * Runs directly on the calling native thread, with no post and no mUIHandler check. The
     * handler therefore finishes before this method returns, and it is called even while no engine
     * exists.
     */
    public static void onProcessRemoteAudioData(final ByteBuffer data, final int dataLength, final ZegoAudioFrameParam param, final String streamID) {
        final IZegoCustomAudioProcessHandler zegoCustomAudioProcessHandler = ZegoExpressEngineJni.iZegoCustomAudioProcessHandler;
        if (null != zegoCustomAudioProcessHandler) {
            zegoCustomAudioProcessHandler.onProcessRemoteAudioData(data, dataLength, param, streamID);
        }
    }

    public static void onProcessCapturedAudioData(final ByteBuffer data, final int dataLength, final ZegoAudioFrameParam param) {
        final IZegoCustomAudioProcessHandler zegoCustomAudioProcessHandler = ZegoExpressEngineJni.iZegoCustomAudioProcessHandler;
        if (null != zegoCustomAudioProcessHandler) {
            zegoCustomAudioProcessHandler.onProcessCapturedAudioData(data, dataLength, param);
        }
    }

    /**
     * Same shape as onRoomStreamUpdate: the array is copied up front, and updateType is used as a
     * ZegoUpdateType ordinal.
     */
    public static void onRoomUserUpdate(final String roomID, final int updateType, final ZegoUser[] userList) {
        final ArrayList<ZegoUser> userArrayList = new ArrayList<ZegoUser>();
        for (int i = 0; i < userList.length; ++i) {
            userArrayList.add(userList[i]);
        }
        final Handler uiHandler = ZegoExpressEngineJni.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                final IZegoEventHandler mEventHandler = ZegoExpressEngineJni.eventHandler;
                if (null != mEventHandler) {
                    mEventHandler.onRoomUserUpdate(roomID, ZegoUpdateType.values()[updateType], userArrayList);
                }
            }
        });
    }

    /**
     * A NO_PUBLISH state that carries a non-zero code goes through printDebugInfo first, with the
     * same box and onDebugError effects as the room-state case.
     */
    public static void onPublisherStateUpdate(final String streamID, final int state, final int errorCode, final String extendedData) {
        if (state == ZegoPublisherState.NO_PUBLISH.value() && 0 != errorCode) {
            printDebugInfo(ZegoDebugLevel.INFO, ZegoInnerModule.PUBLISHER, "onPublisherStateUpdate", errorCode);
        }
        final Handler uiHandler = ZegoExpressEngineJni.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                final IZegoEventHandler mEventHandler = ZegoExpressEngineJni.eventHandler;
                if (null != mEventHandler) {
                    mEventHandler.onPublisherStateUpdate(streamID, ZegoPublisherState.values()[state], errorCode, getJsonObject(extendedData));
                }
            }
        });
    }

    /**
     * Text that does not parse as a JSON object makes JSONObject throw JSONException. The stack
     * trace is printed and an empty object is returned, so callbacks never receive a null from
     * this method.
     */
    private static JSONObject getJsonObject(final String extendedData) {
        JSONObject extendedDataJson;
        try {
            extendedDataJson = new JSONObject(extendedData);
        }
        catch (JSONException e) {
            e.printStackTrace();
            extendedDataJson = new JSONObject();
        }
        return extendedDataJson;
    }

    /**
     * Like the room extra info result, this lookup runs under the class lock. Unlike it, the entry
     * is removed only when a handler was found.
     */
    public static void onPublisherUpdateCdnUrlResult(final String streamID, final int errorCode, final int seq) {
        final Handler uiHandler = ZegoExpressEngineJni.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (ZegoExpressEngineJni.class) {
                    final IZegoPublisherUpdateCdnUrlCallback handler = ZegoExpressEngineJni.sPublisherUpdateCDNURLHandler.get(seq);
                    if (null != handler) {
                        handler.onPublisherUpdateCdnUrlResult(errorCode);
                        ZegoExpressEngineJni.sPublisherUpdateCDNURLHandler.remove(seq);
                    }
                }
            }
        });
    }

    /**
     * dataLength is not forwarded; the handler gets the whole array.
     */
    public static void onPlayerRecvSEI(final String streamID, final byte[] data, final int dataLength) {
        final Handler uiHandler = ZegoExpressEngineJni.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                final IZegoEventHandler mEventHandler = ZegoExpressEngineJni.eventHandler;
                if (null != mEventHandler) {
                    mEventHandler.onPlayerRecvSEI(streamID, data);
                }
            }
        });
    }

    /**
     * Like the CDN result, the entry is removed only when a handler was stored.
     */
    public static void onPublisherUpdateStreamExtraInfoResult(final int errorCode, final int seq) {
        final Handler uiHandler = ZegoExpressEngineJni.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (ZegoExpressEngineJni.class) {
                    final IZegoPublisherSetStreamExtraInfoCallback handler = ZegoExpressEngineJni.sPublisherUpdateStreamExtraInfoHandler.get(seq);
                    if (null != handler) {
                        handler.onPublisherSetStreamExtraInfoResult(errorCode);
                        ZegoExpressEngineJni.sPublisherUpdateStreamExtraInfoHandler.remove(seq);
                    }
                }
            }
        });
    }

    public static void onPublisherQualityUpdate(final String streamID, final ZegoPublishStreamQuality quality) {
        final Handler uiHandler = ZegoExpressEngineJni.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                final IZegoEventHandler mEventHandler = ZegoExpressEngineJni.eventHandler;
                if (null != mEventHandler) {
                    mEventHandler.onPublisherQualityUpdate(streamID, quality);
                }
            }
        });
    }

    public static void onPublisherMediaEvent(final int mediaEvent, final int reason, final String streamID) {
        final Handler uiHandler = ZegoExpressEngineJni.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                // Publisher media events are not forwarded to the event handler.
            }
        });
    }

    /**
     * The native first-audio-frame event is reported as onPublisherCapturedAudioFirstFrame.
     */
    public static void onPublisherRecvAudioFirstFrame() {
        final Handler uiHandler = ZegoExpressEngineJni.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                final IZegoEventHandler mEventHandler = ZegoExpressEngineJni.eventHandler;
                if (null != mEventHandler) {
                    mEventHandler.onPublisherCapturedAudioFirstFrame();
                }
            }
        });
    }

    /**
     * The channel int is used as a ZegoPublishChannel ordinal, and the event is dispatched through
     * ZegoCallbackHelpers rather than a direct interface call.
     */
    public static void onPublisherRecvVideoFirstFrame(final int zegoPublishChannel) {
        final Handler uiHandler = ZegoExpressEngineJni.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                final IZegoEventHandler mEventHandler = ZegoExpressEngineJni.eventHandler;
                if (null != mEventHandler) {
                    ZegoCallbackHelpers.callOnPublisherCapturedVideoFirstFrameMethod(mEventHandler, ZegoPublishChannel.values()[zegoPublishChannel]);
                }
            }
        });
    }

    /**
     * Width, height and the channel ordinal are passed through ZegoCallbackHelpers, in the same
     * way as the first-frame event.
     */
    public static void onPublisherVideoSizeChanged(final int width, final int height, final int channel) {
        final Handler uiHandler = ZegoExpressEngineJni.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                final IZegoEventHandler mEventHandler = ZegoExpressEngineJni.eventHandler;
                if (null != mEventHandler) {
                    ZegoCallbackHelpers.callOnPublisherVideoSizeChangedMethod(mEventHandler, width, height, ZegoPublishChannel.values()[channel]);
                }
            }
        });
    }

    /**
     * Copies the relay info array into a list before posting; the list is the argument the handler
     * receives.
     */
    public static void onPublisherRelayCDNStateUpdate(final String streamID, final ZegoStreamRelayCDNInfo[] infoList) {
        final ArrayList<ZegoStreamRelayCDNInfo> infoArrayList = new ArrayList<ZegoStreamRelayCDNInfo>();
        for (int i = 0; i < infoList.length; ++i) {
            infoArrayList.add(infoList[i]);
        }
        final Handler uiHandler = ZegoExpressEngineJni.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                final IZegoEventHandler mEventHandler = ZegoExpressEngineJni.eventHandler;
                if (null != mEventHandler) {
                    mEventHandler.onPublisherRelayCDNStateUpdate(streamID, infoArrayList);
                }
            }
        });
    }

    /**
     * A NO_PLAY state that carries a non-zero code goes through printDebugInfo before the post, as
     * in the publisher and room cases.
     */
    public static void onPlayerStateUpdate(final String streamID, final int state, final int errorCode, final String extendedData) {
        if (state == ZegoPlayerState.NO_PLAY.value() && 0 != errorCode) {
            printDebugInfo(ZegoDebugLevel.INFO, ZegoInnerModule.PLAYER, "onPlayerStateUpdate", errorCode);
        }
        final Handler uiHandler = ZegoExpressEngineJni.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                final IZegoEventHandler mEventHandler = ZegoExpressEngineJni.eventHandler;
                if (null != mEventHandler) {
                    mEventHandler.onPlayerStateUpdate(streamID, ZegoPlayerState.values()[state], errorCode, getJsonObject(extendedData));
                }
            }
        });
    }

    public static void onPlayerQualityUpdate(final String streamID, final ZegoPlayStreamQuality quality) {
        final Handler uiHandler = ZegoExpressEngineJni.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                final IZegoEventHandler mEventHandler = ZegoExpressEngineJni.eventHandler;
                if (null != mEventHandler) {
                    mEventHandler.onPlayerQualityUpdate(streamID, quality);
                }
            }
        });
    }

    /**
     * mediaEvent is used as an ordinal into ZegoPlayerMediaEvent.values().
     */
    public static void onPlayerMediaEvent(final String streamID, final int mediaEvent) {
        final Handler uiHandler = ZegoExpressEngineJni.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                final IZegoEventHandler mEventHandler = ZegoExpressEngineJni.eventHandler;
                if (null != mEventHandler) {
                    mEventHandler.onPlayerMediaEvent(streamID, ZegoPlayerMediaEvent.values()[mediaEvent]);
                }
            }
        });
    }

    public static void onPlayerRecvAudioFirstFrame(final String streamID) {
        final Handler uiHandler = ZegoExpressEngineJni.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                final IZegoEventHandler mEventHandler = ZegoExpressEngineJni.eventHandler;
                if (null != mEventHandler) {
                    mEventHandler.onPlayerRecvAudioFirstFrame(streamID);
                }
            }
        });
    }

    /**
     * The first received video frame is dispatched through ZegoCallbackHelpers instead of a direct
     * call on the handler.
     */
    public static void onPlayerRecvVideoFirstFrame(final String streamID) {
        final Handler uiHandler = ZegoExpressEngineJni.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                final IZegoEventHandler mEventHandler = ZegoExpressEngineJni.eventHandler;
                if (null != mEventHandler) {
                    ZegoCallbackHelpers.callOnPlayerRecvVideoFirstFrameMethod(mEventHandler, streamID);
                }
            }
        });
    }

    public static void onPlayerRenderVideoFirstFrame(final String streamID) {
        final Handler uiHandler = ZegoExpressEngineJni.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                final IZegoEventHandler mEventHandler = ZegoExpressEngineJni.eventHandler;
                if (null != mEventHandler) {
                    ZegoCallbackHelpers.callOnPlayerRenderVideoFirstFrameMethod(mEventHandler, streamID);
                }
            }
        });
    }

    /**
     * The size change goes through ZegoCallbackHelpers with the stream id first.
     */
    public static void onPlayerVideoSizeChanged(final String streamID, final int width, final int height) {
        final Handler uiHandler = ZegoExpressEngineJni.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                final IZegoEventHandler mEventHandler = ZegoExpressEngineJni.eventHandler;
                if (null != mEventHandler) {
                    ZegoCallbackHelpers.callOnPlayerVideoSizeChangedMethod(mEventHandler, streamID, width, height);
                }
            }
        });
    }

    /**
     * The copied list and the room id go to onRoomStreamExtraInfoUpdate on the UI thread.
     */
    public static void onRoomStreamExtraInfoUpdate(final String roomID, final ZegoStream[] streamList) {
        final ArrayList<ZegoStream> streamArrayList = new ArrayList<ZegoStream>();
        for (int i = 0; i < streamList.length; ++i) {
            streamArrayList.add(streamList[i]);
        }
        final Handler uiHandler = ZegoExpressEngineJni.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                final IZegoEventHandler mEventHandler = ZegoExpressEngineJni.eventHandler;
                if (null != mEventHandler) {
                    mEventHandler.onRoomStreamExtraInfoUpdate(roomID, streamArrayList);
                }
            }
        });
    }

    public static void onIMRecvBroadcastMessage(final String roomID, final ZegoBroadcastMessageInfo[] messageList) {
        final ArrayList<ZegoBroadcastMessageInfo> messageArrayList = new ArrayList<ZegoBroadcastMessageInfo>();
        for (int i = 0; i < messageList.length; ++i) {
            messageArrayList.add(messageList[i]);
        }
        final Handler uiHandler = ZegoExpressEngineJni.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                final IZegoEventHandler mEventHandler = ZegoExpressEngineJni.eventHandler;
                if (null != mEventHandler) {
                    mEventHandler.onIMRecvBroadcastMessage(roomID, messageArrayList);
                }
            }
        });
    }

    public static void onIMRecvCustomCommand(final String roomID, final ZegoUser fromUser, final String command) {
        final Handler uiHandler = ZegoExpressEngineJni.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                final IZegoEventHandler mEventHandler = ZegoExpressEngineJni.eventHandler;
                if (null != mEventHandler) {
                    mEventHandler.onIMRecvCustomCommand(roomID, fromUser, command);
                }
            }
        });
    }

    /**
     * The callback gets the code and the message id; roomID is not passed on. The entry is removed
     * whether or not a callback was found.
     */
    public static void onIMSendBroadcastMessageResult(final String roomID, final int errorCode, final int seq, final long messageID) {
        final Handler uiHandler = ZegoExpressEngineJni.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (ZegoExpressEngineJni.class) {
                    final IZegoIMSendBroadcastMessageCallback callback = ZegoExpressEngineJni.sIMSendBroadcastMessageHandler.get(seq);
                    if (callback != null) {
                        callback.onIMSendBroadcastMessageResult(errorCode, messageID);
                    }
                    ZegoExpressEngineJni.sIMSendBroadcastMessageHandler.remove(seq);
                }
            }
        });
    }

    /**
     * Copies through Arrays.asList. A null array throws NullPointerException here, before the UI
     * handler is checked.
     */
    public static void onIMRecvBarrageMessage(final String roomID, final ZegoBarrageMessageInfo[] messageList) {
        final ArrayList<ZegoBarrageMessageInfo> messageArrayList = new ArrayList<ZegoBarrageMessageInfo>();
        messageArrayList.addAll(Arrays.asList(messageList));
        final Handler uiHandler = ZegoExpressEngineJni.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                final IZegoEventHandler mEventHandler = ZegoExpressEngineJni.eventHandler;
                if (null != mEventHandler) {
                    mEventHandler.onIMRecvBarrageMessage(roomID, messageArrayList);
                }
            }
        });
    }

    /**
     * Native passes seq first here, unlike the other result methods. The removal is unconditional.
     */
    public static void onIMSendBarrageMessageResult(final int seq, final int errorCode, final String messageID) {
        final Handler uiHandler = ZegoExpressEngineJni.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (ZegoExpressEngineJni.class) {
                    final IZegoIMSendBarrageMessageCallback callback = ZegoExpressEngineJni.sIMSendBarrageMessageHandler.get(seq);
                    if (callback != null) {
                        callback.onIMSendBarrageMessageResult(errorCode, messageID);
                    }
                    ZegoExpressEngineJni.sIMSendBarrageMessageHandler.remove(seq);
                }
            }
        });
    }

    public static void onIMSendCustomCommandResult(final String roomID, final int errorCode, final int seq) {
        final Handler uiHandler = ZegoExpressEngineJni.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (ZegoExpressEngineJni.class) {
                    final IZegoIMSendCustomCommandCallback callback = ZegoExpressEngineJni.sIMSendCustomCommandHandler.get(seq);
                    if (callback != null) {
                        callback.onIMSendCustomCommandResult(errorCode);
                    }
                    ZegoExpressEngineJni.sIMSendCustomCommandHandler.remove(seq);
                }
            }
        });
    }

    /**
     * Keyed by sendSeq, the number sendReliableMessage filed. latestSeq is forwarded to the
     * callback, and the entry is removed either way.
     */
    public static void onRoomSendReliableMessageResult(final int errorCode, final String roomID, final String msgType, final int sendSeq, final int latestSeq) {
        final Handler uiHandler = ZegoExpressEngineJni.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (ZegoExpressEngineJni.class) {
                    final IZegoRoomSendReliableMessageCallback callback = ZegoExpressEngineJni.sRoomSendReliableMessageResultHandler.get(sendSeq);
                    if (callback != null) {
                        callback.onRoomSendReliableMessageResult(errorCode, roomID, msgType, latestSeq);
                    }
                    ZegoExpressEngineJni.sRoomSendReliableMessageResultHandler.remove(sendSeq);
                }
            }
        });
    }

    /**
     * Keyed by sendSeq, the number getReliableMessage filed. The message object goes to the
     * callback as received from native.
     */
    public static void onRoomGetReliableMessageResult(final int errorCode, final String roomID, final ZegoReliableMessage message, final int sendSeq) {
        final Handler uiHandler = ZegoExpressEngineJni.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (ZegoExpressEngineJni.class) {
                    final IZegoRoomGetReliableMessageCallback callback = ZegoExpressEngineJni.sRoomGetReliableMessageResultHandler.get(sendSeq);
                    if (callback != null) {
                        callback.onRoomGetReliableMessageResult(errorCode, roomID, message);
                    }
                    ZegoExpressEngineJni.sRoomGetReliableMessageResultHandler.remove(sendSeq);
                }
            }
        });
    }

    public static void onRoomRecvReliableMessage(final String roomID, final ZegoReliableMessage message) {
        final Handler uiHandler = ZegoExpressEngineJni.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                final IZegoEventHandler mEventHandler = ZegoExpressEngineJni.eventHandler;
                if (null != mEventHandler) {
                    mEventHandler.onRoomRecvReliableMessage(roomID, message);
                }
            }
        });
    }

    public static void onRoomUpdateReliableMessageInfo(final String roomID, final String msgType, final int latestSeq) {
        final Handler uiHandler = ZegoExpressEngineJni.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                final IZegoEventHandler mEventHandler = ZegoExpressEngineJni.eventHandler;
                if (null != mEventHandler) {
                    mEventHandler.onRoomUpdateReliableMessageInfo(roomID, msgType, latestSeq);
                }
            }
        });
    }

    /**
     * The camera state goes through ZegoCallbackHelpers, while the microphone state below calls
     * the handler directly. Both use state as a ZegoRemoteDeviceState ordinal.
     */
    public static void onRemoteCameraStateUpdate(final String streamID, final int state) {
        final Handler uiHandler = ZegoExpressEngineJni.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                final IZegoEventHandler mEventHandler = ZegoExpressEngineJni.eventHandler;
                if (null != mEventHandler) {
                    ZegoCallbackHelpers.callOnRemoteCameraStateUpdateMethod(mEventHandler, streamID, ZegoRemoteDeviceState.values()[state]);
                }
            }
        });
    }

    public static void onRemoteMICStateUpdate(final String streamID, final int state) {
        final Handler uiHandler = ZegoExpressEngineJni.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                final IZegoEventHandler mEventHandler = ZegoExpressEngineJni.eventHandler;
                if (null != mEventHandler) {
                    mEventHandler.onRemoteMicStateUpdate(streamID, ZegoRemoteDeviceState.values()[state]);
                }
            }
        });
    }

    /**
     * Converted with ZegoEngineState.getZegoEngineState rather than by ordinal indexing.
     */
    public static void onEngineStateUpdate(final int zegoEngineState) {
        final Handler uiHandler = ZegoExpressEngineJni.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                final IZegoEventHandler mEventHandler = ZegoExpressEngineJni.eventHandler;
                if (null != mEventHandler) {
                    mEventHandler.onEngineStateUpdate(ZegoEngineState.getZegoEngineState(zegoEngineState));
                }
            }
        });
    }

    /**
     * Does not post. release nulls mUIHandler before native uninit starts, so the callback runs
     * directly on whichever thread calls this. The field is cleared after the call, so a second
     * invocation does nothing.
     */
    public static void onEngineUninitUpdate() {
        final IZegoDestroyCompletionCallback callback = ZegoExpressEngineJni.iZegoDestroyCompletionCallback;
        if (null != callback) {
            callback.onDestroyCompletion();
            ZegoExpressEngineJni.iZegoDestroyCompletionCallback = null;
        }
    }

    public static void onDeviceError(final int errorCode, final String deviceName) {
        final Handler uiHandler = ZegoExpressEngineJni.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                final IZegoEventHandler mEventHandler = ZegoExpressEngineJni.eventHandler;
                if (null != mEventHandler) {
                    mEventHandler.onDeviceError(errorCode, deviceName);
                }
            }
        });
    }

    /**
     * Shows a long toast on the main thread, posting through mUIHandler when called from another
     * thread. Any exception is swallowed, and a null context does nothing.
     */
    public static void showToastMsg(final String msg, final Context context) {
        if (null != context) {
            try {
                if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                    Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                }
                else {
                    ZegoExpressEngineJni.mUIHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }
            catch (Exception ex) {}
        }
    }

    /**
     * Reached from printDebugInfo. It posts to the UI thread and passes the code, function name
     * and native message text to the handler's onDebugError.
     */
    public static void onDebugError(final int errorCode, final String funcName, final String info) {
        final Handler uiHandler = ZegoExpressEngineJni.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                final IZegoEventHandler mEventHandler = ZegoExpressEngineJni.eventHandler;
                if (null != mEventHandler) {
                    mEventHandler.onDebugError(errorCode, funcName, info);
                }
            }
        });
    }

    /**
     * A null param becomes a default ZegoAudioFrameParam, and a null channel becomes MAIN. Every
     * call is logged, successes at INFO included, unlike the custom video send methods.
     */
    public static void sendCustomAudioCapturePCMData(final ByteBuffer data, final int dataLength, ZegoAudioFrameParam param, final ZegoPublishChannel channel) {
        if (param == null) {
            param = new ZegoAudioFrameParam();
        }
        final int errorCode = sendCustomAudioCapturePCMDataJni(data, dataLength, param.sampleRate.value(), param.channel.value(), (channel == null) ? ZegoPublishChannel.MAIN.value() : channel.value());
        printDebugInfo((errorCode == 0) ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.CUSTOM_AUDIO_IO, "sendCustomAudioCapturePCMData", errorCode);
    }

    /**
     * The same defaults as the PCM path apply. configLength and the timestamp are forwarded to
     * native unchanged.
     */
    public static void sendCustomAudioCaptureAACData(final ByteBuffer data, final int dataLength, final int configLength, final long referenceTimeMillisecond, ZegoAudioFrameParam param, final ZegoPublishChannel channel) {
        if (param == null) {
            param = new ZegoAudioFrameParam();
        }
        final int errorCode = sendCustomAudioCaptureAACDataJni(data, dataLength, configLength, referenceTimeMillisecond, param.sampleRate.value(), param.channel.value(), (channel == null) ? ZegoPublishChannel.MAIN.value() : channel.value());
        printDebugInfo((errorCode == 0) ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.CUSTOM_AUDIO_IO, "sendCustomAudioCaptureAACData", errorCode);
    }

    /**
     * A null param becomes a default ZegoAudioFrameParam. Its sample rate and channel go to native
     * along with the caller's buffer and length.
     */
    public static void fetchCustomAudioRenderPCMData(final ByteBuffer data, final int dataLength, ZegoAudioFrameParam param) {
        if (param == null) {
            param = new ZegoAudioFrameParam();
        }
        final int errorCode = fetchCustomAudioRenderPCMDataJni(data, dataLength, param.sampleRate.value(), param.channel.value());
        printDebugInfo((errorCode == 0) ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.CUSTOM_AUDIO_IO, "fetchCustomAudioRenderPCMData", errorCode);
    }

    /**
     * A null config becomes a default ZegoCustomAudioConfig, and a null channel becomes MAIN.
     */
    public static void enableCustomAudioIO(final boolean enable, ZegoCustomAudioConfig config, final ZegoPublishChannel channel) {
        if (config == null) {
            config = new ZegoCustomAudioConfig();
        }
        final int errorCode = enableCustomAudioIOJni(enable, config.sourceType.value(), (channel != null) ? channel.value() : ZegoPublishChannel.MAIN.value());
        printDebugInfo((errorCode == 0) ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.CUSTOM_AUDIO_IO, "enableCustomAudioIO", errorCode);
    }

    public static ZegoMediaPlayer createMediaPlayer() {
        return ZegoMediaPlayerJni.createMediaPlayer();
    }

    public static void setCustomVideoRenderHandler(final Object handler) {
        ZegoExpressEngineJni.mCustomVideoRenderHandler = handler;
    }

    public static void setCustomVideoCaptureHandler(final Object handler) {
        ZegoExpressEngineJni.mCustomVideoCaptureHandler = handler;
    }

    /**
     * Package-private and posted. The capturing flag is set only when a handler exists, so a start
     * with no handler leaves later stops ignored. The channel is converted with
     * getZegoPublishChannel, while the stop path indexes values().
     */
    static void onCustomVideoCaptureWillStart(final int channel) {
        final Handler uiHandler = ZegoExpressEngineJni.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                final Object customVideoCaptureHandler = ZegoExpressEngineJni.mCustomVideoCaptureHandler;
                if (customVideoCaptureHandler != null) {
                    ZegoCallbackHelpers.callCustomVideoCaptureOnStartMethod(customVideoCaptureHandler, ZegoPublishChannel.getZegoPublishChannel(channel));
                    ZegoExpressEngineJni.isCustomVideoCapturing = true;
                }
            }
        });
    }

    /**
     * Forwards the stop only when a start was delivered. The single flag covers all channels, so
     * after a stop on one channel, a stop for another is skipped until the next start.
     */
    public static void onCustomVideoCaptureWillStop(final int channel) {
        final Handler uiHandler = ZegoExpressEngineJni.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                final Object customVideoCaptureHandler = ZegoExpressEngineJni.mCustomVideoCaptureHandler;
                if (customVideoCaptureHandler != null && ZegoExpressEngineJni.isCustomVideoCapturing) {
                    ZegoCallbackHelpers.callCustomVideoCaptureOnStopMethod(customVideoCaptureHandler, ZegoPublishChannel.values()[channel]);
                    ZegoExpressEngineJni.isCustomVideoCapturing = false;
                }
            }
        });
    }

    public static void setAudioDataHandler(final IZegoAudioDataHandler handler) {
        ZegoExpressEngineJni.iZegoAudioDataHandler = handler;
    }

    /**
     * Runs on the native thread with no post. It overwrites the shared capture parameter object,
     * converting the ints with getZegoAudioSampleRate and getZegoAudioChannel, then hands it to
     * the handler.
     */
    public static void onCapturedAudioData(final ByteBuffer data, final int dataLength, final int sampleRate, final int channel) {
        final IZegoAudioDataHandler handler = ZegoExpressEngineJni.iZegoAudioDataHandler;
        if (handler != null) {
            ZegoExpressEngineJni.zegoCaptureAudioFrameParam.sampleRate = ZegoAudioSampleRate.getZegoAudioSampleRate(sampleRate);
            ZegoExpressEngineJni.zegoCaptureAudioFrameParam.channel = ZegoAudioChannel.getZegoAudioChannel(channel);
            handler.onCapturedAudioData(data, dataLength, ZegoExpressEngineJni.zegoCaptureAudioFrameParam);
        }
    }

    /**
     * Same as the captured path, but it fills the shared remote parameter object.
     */
    public static void onRemoteAudioData(final ByteBuffer data, final int dataLength, final int sampleRate, final int channel) {
        final IZegoAudioDataHandler handler = ZegoExpressEngineJni.iZegoAudioDataHandler;
        if (handler != null) {
            ZegoExpressEngineJni.zegoRemoteAudioFrameParam.sampleRate = ZegoAudioSampleRate.getZegoAudioSampleRate(sampleRate);
            ZegoExpressEngineJni.zegoRemoteAudioFrameParam.channel = ZegoAudioChannel.getZegoAudioChannel(channel);
            handler.onRemoteAudioData(data, dataLength, ZegoExpressEngineJni.zegoRemoteAudioFrameParam);
        }
    }

    /**
     * Fills the shared mixed parameter object with this frame's rate and channel.
     */
    public static void onMixedAudioData(final ByteBuffer data, final int dataLength, final int sampleRate, final int channel) {
        final IZegoAudioDataHandler handler = ZegoExpressEngineJni.iZegoAudioDataHandler;
        if (handler != null) {
            ZegoExpressEngineJni.zegoMixedAudioFrameParam.sampleRate = ZegoAudioSampleRate.getZegoAudioSampleRate(sampleRate);
            ZegoExpressEngineJni.zegoMixedAudioFrameParam.channel = ZegoAudioChannel.getZegoAudioChannel(channel);
            handler.onRemoteAudioData(data, dataLength, ZegoExpressEngineJni.zegoMixedAudioFrameParam);
        }
    }

    /**
     * Runs on the native thread. A fresh parameter object is built for every frame, unlike the
     * audio paths. The timestamp and streamID are passed separately to the helper.
     */
    public static void onRemoteVideoFrameEncodedData(final ByteBuffer buffers, final int dataLen, final int format, final boolean isKeyFrame, final int width, final int height, final ByteBuffer SEIData, final int SEIDataLength, final long referenceTimeMillisecond, final String streamID) {
        final Object iZegoCustomVideoRenderHandler = ZegoExpressEngineJni.mCustomVideoRenderHandler;
        if (iZegoCustomVideoRenderHandler != null) {
            final ZegoVideoEncodedFrameParam param = new ZegoVideoEncodedFrameParam();
            param.isKeyFrame = isKeyFrame;
            param.format = ZegoVideoEncodedFrameFormat.getZegoVideoEncodedFrameFormat(format);
            param.width = width;
            param.height = height;
            param.SEIData = SEIData;
            param.SEIDataLength = SEIDataLength;
            ZegoCallbackHelpers.callCustomVideoRenderOnRemoteVideoFrameEncodedDataMethod(iZegoCustomVideoRenderHandler, buffers, dataLen, param, referenceTimeMillisecond, streamID);
        }
    }

    /**
     * Copies strides element by element into the new param's own array, which must have at least
     * strides.length entries. The pixel format, flip mode and channel are all used as ordinals,
     * and rotation is not set.
     */
    public static void onCustomVideoRenderCapturedFrameData(final ByteBuffer[] buffers, final int[] dataLen, final int[] strides, final int width, final int height, final int videoPixelFormat, final int videoFlipMode, final int channel) {
        final Object iZegoCustomVideoRenderHandler = ZegoExpressEngineJni.mCustomVideoRenderHandler;
        if (iZegoCustomVideoRenderHandler != null) {
            final ZegoVideoFrameParam zegoVideoFrameParam = new ZegoVideoFrameParam();
            for (int i = 0; i < strides.length; ++i) {
                zegoVideoFrameParam.strides[i] = strides[i];
            }
            zegoVideoFrameParam.format = ZegoVideoFrameFormat.values()[videoPixelFormat];
            zegoVideoFrameParam.width = width;
            zegoVideoFrameParam.height = height;
            ZegoCallbackHelpers.callCustomVideoRenderOnCapturedVideoFrameRawDataMethod(iZegoCustomVideoRenderHandler, buffers, dataLen, zegoVideoFrameParam, ZegoVideoFlipMode.values()[videoFlipMode], ZegoPublishChannel.values()[channel]);
        }
    }

    /**
     * Same construction as the captured-frame path, routed by streamID instead of by channel.
     */
    public static void onCustomVideoRenderRemoteFrameData(final ByteBuffer[] buffers, final int[] dataLen, final int[] strides, final int width, final int height, final int videoPixelFormat, final String streamID) {
        final Object iZegoCustomVideoRenderHandler = ZegoExpressEngineJni.mCustomVideoRenderHandler;
        if (iZegoCustomVideoRenderHandler != null) {
            final ZegoVideoFrameParam zegoVideoFrameParam = new ZegoVideoFrameParam();
            for (int i = 0; i < strides.length; ++i) {
                zegoVideoFrameParam.strides[i] = strides[i];
            }
            zegoVideoFrameParam.format = ZegoVideoFrameFormat.values()[videoPixelFormat];
            zegoVideoFrameParam.width = width;
            zegoVideoFrameParam.height = height;
            ZegoCallbackHelpers.callCustomVideoRenderOnCustomVideoRenderRemoteFrameDataMethod(iZegoCustomVideoRenderHandler, buffers, dataLen, zegoVideoFrameParam, streamID);
        }
    }

    /**
     * The native map itself is handed to the handler on the UI thread.
     */
    public static void onMixerSoundLevelUpdate(final HashMap<Integer, Float> soundLevelHashMap) {
        final Handler uiHandler = ZegoExpressEngineJni.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                final IZegoEventHandler mEventHandler = ZegoExpressEngineJni.eventHandler;
                if (null != mEventHandler) {
                    mEventHandler.onMixerSoundLevelUpdate(soundLevelHashMap);
                }
            }
        });
    }

    /**
     * The per-stream levels are delivered as onRemoteSoundLevelUpdate.
     */
    public static void onPlayerSoundLevelUpdate(final HashMap<String, Float> soundLevelHashMap) {
        final Handler uiHandler = ZegoExpressEngineJni.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                final IZegoEventHandler mEventHandler = ZegoExpressEngineJni.eventHandler;
                if (null != mEventHandler) {
                    mEventHandler.onRemoteSoundLevelUpdate(soundLevelHashMap);
                }
            }
        });
    }

    public static void onCapturedSoundLevelUpdate(final float soundLevel) {
        final Handler uiHandler = ZegoExpressEngineJni.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                final IZegoEventHandler mEventHandler = ZegoExpressEngineJni.eventHandler;
                if (null != mEventHandler) {
                    mEventHandler.onCapturedSoundLevelUpdate(soundLevel);
                }
            }
        });
    }

    /**
     * The native frequency spectrum is delivered as onCapturedAudioSpectrumUpdate.
     */
    public static void onCapturedFrequencySpectrumUpdate(final float[] frequencySpectrum) {
        final Handler uiHandler = ZegoExpressEngineJni.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                final IZegoEventHandler mEventHandler = ZegoExpressEngineJni.eventHandler;
                if (null != mEventHandler) {
                    mEventHandler.onCapturedAudioSpectrumUpdate(frequencySpectrum);
                }
            }
        });
    }

    /**
     * The per-stream spectra are delivered as onRemoteAudioSpectrumUpdate.
     */
    public static void onPlayerFrequencySpectrumUpdate(final HashMap<String, float[]> frequencySpectrums) {
        final Handler uiHandler = ZegoExpressEngineJni.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                final IZegoEventHandler mEventHandler = ZegoExpressEngineJni.eventHandler;
                if (null != mEventHandler) {
                    mEventHandler.onRemoteAudioSpectrumUpdate(frequencySpectrums);
                }
            }
        });
    }

    /**
     * extendedData is parsed into JSON only when a callback exists. The entry is removed either
     * way.
     */
    public static void onMixerStartResult(final int seq, final int errorCode, final String extendedData) {
        final Handler uiHandler = ZegoExpressEngineJni.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (ZegoExpressEngineJni.class) {
                    final IZegoMixerStartCallback callback = ZegoExpressEngineJni.sMixerStartResultHandler.get(seq);
                    if (callback != null) {
                        callback.onMixerStartResult(errorCode, getJsonObject(extendedData));
                    }
                    ZegoExpressEngineJni.sMixerStartResultHandler.remove(seq);
                }
            }
        });
    }

    public static void onMixerStopResult(final int seq, final int errorCode) {
        final Handler uiHandler = ZegoExpressEngineJni.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (ZegoExpressEngineJni.class) {
                    final IZegoMixerStopCallback callback = ZegoExpressEngineJni.sMixerStopResultHandler.get(seq);
                    if (callback != null) {
                        callback.onMixerStopResult(errorCode);
                    }
                    ZegoExpressEngineJni.sMixerStopResultHandler.remove(seq);
                }
            }
        });
    }

    public static void onRoomOnlineUserCountUpdate(final String roomID, final int count) {
        final Handler uiHandler = ZegoExpressEngineJni.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                final IZegoEventHandler mEventHandler = ZegoExpressEngineJni.eventHandler;
                if (null != mEventHandler) {
                    mEventHandler.onRoomOnlineUserCountUpdate(roomID, count);
                }
            }
        });
    }

    /**
     * Native passes the list first and taskID second; the handler receives taskID first and then
     * the copied list.
     */
    public static void onMixerRelayCDNStateUpdate(final ZegoStreamRelayCDNInfo[] infoList, final String taskID) {
        final ArrayList<ZegoStreamRelayCDNInfo> infoArrayList = new ArrayList<ZegoStreamRelayCDNInfo>();
        for (int i = 0; i < infoList.length; ++i) {
            infoArrayList.add(infoList[i]);
        }
        final Handler uiHandler = ZegoExpressEngineJni.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                final IZegoEventHandler mEventHandler = ZegoExpressEngineJni.eventHandler;
                if (null != mEventHandler) {
                    mEventHandler.onMixerRelayCDNStateUpdate(taskID, infoArrayList);
                }
            }
        });
    }

    public static void setAudioMixingHandler(final IZegoAudioMixingHandler handler) {
        ZegoExpressEngineJni.iZegoAudioMixingHandler = handler;
    }

    /**
     * Runs synchronously on the native thread and returns the handler's data straight to native.
     * With no handler, native receives null.
     */
    public static ZegoAudioMixingData onAudioMixingCopyData(final int dataLength) {
        final IZegoAudioMixingHandler handler = ZegoExpressEngineJni.iZegoAudioMixingHandler;
        return (handler != null) ? handler.onAudioMixingCopyData(dataLength) : null;
    }

    public static void setDataRecordEventHandler(final IZegoDataRecordEventHandler handler) {
        ZegoExpressEngineJni.iZegoDataRecordEventHandler = handler;
    }

    /**
     * A new config is built for each event, holding only filePath and recordType. The state, type
     * and channel ints are converted with their lookup methods, not by ordinal indexing.
     */
    public static void onCapturedDataRecordStateUpdate(final int state, final int errorCode, final String filePath, final int recordType, final int channel) {
        final Handler uiHandler = ZegoExpressEngineJni.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                final IZegoDataRecordEventHandler handler = ZegoExpressEngineJni.iZegoDataRecordEventHandler;
                if (null != handler) {
                    final ZegoDataRecordConfig zegoDataRecordConfig = new ZegoDataRecordConfig();
                    zegoDataRecordConfig.filePath = filePath;
                    zegoDataRecordConfig.recordType = ZegoDataRecordType.getZegoDataRecordType(recordType);
                    handler.onCapturedDataRecordStateUpdate(ZegoDataRecordState.getZegoDataRecordState(state), errorCode, zegoDataRecordConfig, ZegoPublishChannel.getZegoPublishChannel(channel));
                }
            }
        });
    }

    /**
     * The duration and size are placed in a fresh progress object, and a fresh config is rebuilt
     * in the same way as for state updates.
     */
    public static void onCapturedDataRecordProgressUpdate(final long duration, final long currentFileSize, final String filePath, final int recordType, final int channel) {
        final Handler uiHandler = ZegoExpressEngineJni.mUIHandler;
        if (uiHandler == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                final IZegoDataRecordEventHandler handler = ZegoExpressEngineJni.iZegoDataRecordEventHandler;
                if (null != handler) {
                    final ZegoDataRecordProgress zegoDataRecordProgress = new ZegoDataRecordProgress();
                    zegoDataRecordProgress.currentFileSize = currentFileSize;
                    zegoDataRecordProgress.duration = duration;
                    final ZegoDataRecordConfig zegoDataRecordConfig = new ZegoDataRecordConfig();
                    zegoDataRecordConfig.filePath = filePath;
                    zegoDataRecordConfig.recordType = ZegoDataRecordType.getZegoDataRecordType(recordType);
                    handler.onCapturedDataRecordProgressUpdate(zegoDataRecordProgress, zegoDataRecordConfig, ZegoPublishChannel.getZegoPublishChannel(channel));
                }
            }
        });
    }

    /**
     * A null config sends zero for samples, channel and sample rate. The native result is
     * discarded and nothing is logged.
     */
    public static void enableCustomAudioCaptureProcessing(final boolean enable, final ZegoCustomAudioProcessConfig config) {
        int samples = 0;
        int channel = 0;
        int sampleRate = 0;
        if (config != null) {
            samples = config.samples;
            channel = config.channel.value();
            sampleRate = config.sampleRate.value();
        }
        enableCustomAudioCaptureProcessingJni(enable, samples, channel, sampleRate);
    }

    private static native int enableCustomAudioCaptureProcessingJni(final boolean enable, final int samples, final int channel, final int sampleRate);

    /**
     * Same defaults as capture processing, sent to the remote-processing native call. Its result
     * is also discarded.
     */
    public static void enableCustomAudioRemoteProcessing(final boolean enable, final ZegoCustomAudioProcessConfig config) {
        int samples = 0;
        int channel = 0;
        int sampleRate = 0;
        if (config != null) {
            samples = config.samples;
            channel = config.channel.value();
            sampleRate = config.sampleRate.value();
        }
        enableCustomAudioRemoteProcessingJni(enable, samples, channel, sampleRate);
    }

    private static native int enableCustomAudioRemoteProcessingJni(final boolean enable, final int samples, final int channel, final int sampleRate);

    /**
     * A null config becomes a default ZegoDataRecordConfig whose filePath and recordType are sent.
     * A null channel becomes MAIN.
     */
    public static void startRecordingCapturedData(ZegoDataRecordConfig config, final ZegoPublishChannel channel) {
        if (config == null) {
            config = new ZegoDataRecordConfig();
        }
        final int errcode = startRecordingCapturedDataJni(config.filePath, config.recordType.value(), (channel != null) ? channel.value() : ZegoPublishChannel.MAIN.value());
        printDebugInfo((errcode == 0) ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.RECORDER, "startRecordingCapturedData", errcode);
    }

    /**
     * A null channel becomes MAIN, matching startRecordingCapturedData.
     */
    public static void stopRecordingCapturedData(final ZegoPublishChannel channel) {
        final int errcode = stopRecordingCapturedDataJni((channel != null) ? channel.value() : ZegoPublishChannel.MAIN.value());
        printDebugInfo((errcode == 0) ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.RECORDER, "stopRecordingCapturedData", errcode);
    }

    private static native int stopRecordingCapturedDataJni(final int channel);

    private static native int startRecordingCapturedDataJni(final String filePath, final int recordType, final int channel);

    private static native int enableCustomAudioIOJni(final boolean enable, final int sourceType, final int channel);

    private static native int fetchCustomAudioRenderPCMDataJni(final ByteBuffer data, final int dataLength, final int sampleRate, final int channel);

    private static native int sendCustomAudioCapturePCMDataJni(final ByteBuffer data, final int dataLength, final int sampleRate, final int audioChannel, final int channel);

    private static native int sendCustomAudioCaptureAACDataJni(final ByteBuffer data, final int dataLength, final int configLength, final long referenceTimeMillisecond, final int sampleRate, final int audioChannel, final int channel);

    private static native int enableAudioDataCallbackJni(final boolean enable, final int callbackBitMask, final int sampleRate, final int channel);

    private static native int setANSModeJni(final int mode);

    public static boolean isMicrophoneMuted() {
        return isMicrophoneMutedJni();
    }

    public static boolean isSpeakerMuted() {
        return isSpeakerMutedJni();
    }

    public static void enableHeadphoneMonitor(final boolean enable) {
        final int iRet = enableHeadphoneMonitorJni(enable);
        printDebugInfo((iRet == 0) ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.DEVICE, "enableHeadphoneMonitor", iRet);
    }

    /**
     * A null param becomes a default ZegoAudioFrameParam. The bit mask is forwarded unchanged, and
     * the log names this call enablePlaybackAudioData.
     */
    public static void enableAudioDataCallback(final boolean enable, final int callbackBitMask, ZegoAudioFrameParam param) {
        if (param == null) {
            param = new ZegoAudioFrameParam();
        }
        final int iRet = enableAudioDataCallbackJni(enable, callbackBitMask, param.sampleRate.value(), param.channel.value());
        printDebugInfo((iRet == 0) ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.CUSTOM_AUDIO_IO, "enablePlaybackAudioData", iRet);
    }

    public static void enableVirtualStereo(final boolean enable, final int angle) {
        final int iRet = enableVirtualStereoJni(enable, angle);
        printDebugInfo((iRet == 0) ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PREPROCESS, "enableVirtualStereo", iRet);
    }

    public static void setAudioEqualizerGain(final int bandIndex, final float bandGain) {
        final int iRet = setAudioEqualizerGainJni(bandIndex, bandGain);
        printDebugInfo((iRet == 0) ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PREPROCESS, "setAudioEqualizerGain", iRet);
    }

    /**
     * With a null param, no native call is made. The preset non-zero code stays in iRet, so
     * printDebugInfo takes the ERROR path. Example: null gives iRet 1007007, level ERROR, and
     * possibly the box and onDebugError.
     */
    public static void setVoiceChangerParam(final ZegoVoiceChangerParam param) {
        int iRet = 1007007;
        if (null != param) {
            iRet = setVoiceChangerParamJni(param.pitch);
        }
        printDebugInfo((iRet == 0) ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PREPROCESS, "setVoiceChangerParam", iRet);
    }

    /**
     * Same pattern as the voice changer: a null param skips native and reports the preset code
     * 1007006 at ERROR level.
     */
    public static void setReverbParam(final ZegoReverbParam param) {
        int iRet = 1007006;
        if (null != param) {
            iRet = setReverbParamJni(param.damping, param.dryWetRatio, param.reverberance, param.roomSize);
        }
        printDebugInfo((iRet == 0) ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PREPROCESS, "setReverbParam", iRet);
    }

    /**
     * The config is passed to native as is, even when null. channel must be non-null, and the
     * result is logged under ENGINE.
     */
    public static void enableCustomVideoCapture(final boolean enable, final ZegoCustomVideoCaptureConfig config, final ZegoPublishChannel channel) {
        final int iRet = enableCustomVideoCaptureJni(enable, config, channel.value());
        printDebugInfo((iRet == 0) ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.ENGINE, "enableCustomVideoCapture", iRet);
    }

    /**
     * The render config goes to native unchanged, and the result is logged under ENGINE.
     */
    public static void enableCustomVideoRender(final boolean enable, final ZegoCustomVideoRenderConfig config) {
        final int iRet = enableCustomVideoRenderJni(enable, config);
        printDebugInfo((iRet == 0) ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.ENGINE, "enableCustomVideoRender", iRet);
    }

    public static void setHeadphoneMonitorVolume(final int volume) {
        final int iRet = setHeadphoneMonitorVolumeJni(volume);
        printDebugInfo((iRet == 0) ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.DEVICE, "setHeadphoneMonitorVolume", iRet);
    }

    public static ZegoAudioConfig getAudioConfig() {
        return getAudioConfigJni();
    }

    private static native ZegoAudioConfig getAudioConfigJni();

    /**
     * channel must be non-null; the native side builds and returns the config object.
     */
    public static ZegoVideoConfig getVideoConfig(final ZegoPublishChannel channel) {
        return getVideoConfigJni(channel.value());
    }

    public static native ZegoVideoConfig getVideoConfigJni(final int channel);

    public static native int sendCustomVideoCaptureEncodedDataJni(final ByteBuffer data, final int dataLength, final int format, final boolean isKeyFrame, final int width, final int height, final ByteBuffer SEIData, final int SEIDataLength, final long referenceTimeMillisecond, final int channel);

    public static native int setHeadphoneMonitorVolumeJni(final int volume);

    public static native int enableHeadphoneMonitorJni(final boolean enable);

    public static native int enableCustomVideoCaptureJni(final boolean enable, final ZegoCustomVideoCaptureConfig config, final int channel);

    public static native int enableCustomVideoRenderJni(final boolean enable, final ZegoCustomVideoRenderConfig config);

    public static native int enableHeadphoneAECJni(final boolean enable);

    public static native int setAudioEqualizerGainJni(final int bandIndex, final float bandGain);

    public static native int setAudioConfigJni(final int bitrate, final int channel, final int codecID);

    public static native int enableAudioMixingJni(final boolean enable);

    public static native int muteLocalAudioMixingJni(final boolean mute);

    public static native int setAudioMixingVolumeJniWithType(final int volume, final int type);

    public static native int setAudioMixingVolumeJni(final int volume);

}
