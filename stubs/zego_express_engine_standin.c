/*
 * Stand-in for the native engine library, libZegoExpressEngine.so.
 *
 * The real library is a whole media engine with devices, codecs, a renderer and a server behind
 * it; this plain C file is not that engine. It implements the natives that the public calls of
 * ZegoExpressEngine and ZegoMediaPlayer reach, keeps the state that their getters read back, and
 * answers requests through the same static Java entry points the engine calls. It never captures,
 * decodes, renders, sends or receives media, and invents no remote or device event.
 */
#include <jni.h>
#include <pthread.h>
#include <stdarg.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <unistd.h>

#define ENGINE_NOT_CREATED 1000001
#define INVALID_PARAMETER 1000002
#define APPID_ZERO 1001000
#define APPSIGN_NULL 1001003
#define ROOM_ID_EMPTY 1002001
#define RELIABLE_MESSAGE_NONE 1002003
#define PUBLISH_STREAM_ID_EMPTY 1003001
#define PLAY_STREAM_ID_EMPTY 1004001
#define MEDIA_PLAYER_RESOURCE_UNREADABLE 1008001
#define RECORD_PATH_EMPTY 1010001

/* Values of the Java enums that the callbacks carry. */
#define ROOM_DISCONNECTED 0
#define ROOM_CONNECTED 2
#define PUBLISHER_NO_PUBLISH 0
#define PUBLISHER_PUBLISHING 2
#define PLAYER_NO_PLAY 0
#define PLAYER_PLAYING 2
#define MEDIA_PLAYER_NO_PLAY 0
#define MEDIA_PLAYER_PLAYING 1
#define MEDIA_PLAYER_PAUSING 2
#define RECORD_RECORDING 1
#define RECORD_SUCCESS 2

#define CHANNELS 2
#define PLAYERS 4
#define RELIABLE_MESSAGES 32
#define ANSWER_DELAY_US 100000

#define ENGINE_CLASS "im/zego/zegoexpress/ZegoExpressEngineJni"
#define ENGINE_NATIVE(name) Java_im_zego_zegoexpress_ZegoExpressEngineJni_##name
#define PLAYER_NATIVE(name) Java_im_zego_zegoexpress_ZegoMediaPlayerJni_##name

/* An engine call that only reports success, or that no engine exists. */
#define ENGINE_NOOP(name, ...) \
    JNIEXPORT jint JNICALL ENGINE_NATIVE(name)(JNIEnv *env, jclass cls, ##__VA_ARGS__) { \
        return engine.initialised ? 0 : ENGINE_NOT_CREATED; \
    }
/* A media player call that only reports success for a valid index. */
#define PLAYER_NOOP(name, ...) \
    JNIEXPORT jint JNICALL PLAYER_NATIVE(name)(JNIEnv *env, jclass cls, ##__VA_ARGS__) { \
        return player_at(index) ? 0 : INVALID_PARAMETER; \
    }

static JavaVM *vm;
static jclass engine_class, player_class, reliable_message_class, video_config_class;
static jclass audio_config_class, audio_channel_class, audio_codec_class, surface_texture_class;

typedef struct {
    int used;
    char *room, *type, *content;
    int seq;
} reliable_message;

typedef struct {
    int used, state, volume;
    long progress;
} media_player;

static struct {
    int initialised;
    jobject context;
    int seq, message_id;
    int pending_capture[CHANNELS], custom_capture[CHANNELS];
    int previewing[CHANNELS];
    char *publishing[CHANNELS];
    char *record_path[CHANNELS];
    int record_type[CHANNELS];
    jobject video_config[CHANNELS], surface_texture[CHANNELS];
    int audio_bitrate, audio_channel, audio_codec;
    int microphone_muted, speaker_muted;
    reliable_message messages[RELIABLE_MESSAGES];
    media_player players[PLAYERS];
} engine;

static jclass global_class(JNIEnv *env, const char *name) {
    jclass local = (*env)->FindClass(env, name);
    jclass global = (*env)->NewGlobalRef(env, local);
    (*env)->DeleteLocalRef(env, local);
    return global;
}

/* Project classes live in the test host's class loader, which only this load can reach. */
JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *javaVM, void *reserved) {
    JNIEnv *env;
    vm = javaVM;
    if ((*vm)->GetEnv(vm, (void **) &env, JNI_VERSION_1_6) != JNI_OK) {
        return JNI_ERR;
    }
    engine_class = global_class(env, ENGINE_CLASS);
    player_class = global_class(env, "im/zego/zegoexpress/ZegoMediaPlayerJni");
    reliable_message_class = global_class(env, "im/zego/zegoexpress/entity/ZegoReliableMessage");
    video_config_class = global_class(env, "im/zego/zegoexpress/entity/ZegoVideoConfig");
    audio_config_class = global_class(env, "im/zego/zegoexpress/entity/ZegoAudioConfig");
    audio_channel_class = global_class(env, "im/zego/zegoexpress/constants/ZegoAudioChannel");
    audio_codec_class = global_class(env, "im/zego/zegoexpress/constants/ZegoAudioCodecID");
    surface_texture_class = global_class(env, "android/graphics/SurfaceTexture");
    return JNI_VERSION_1_6;
}

static void call_static(JNIEnv *env, jclass cls, const char *name, const char *signature, ...) {
    va_list args;
    jmethodID method = (*env)->GetStaticMethodID(env, cls, name, signature);
    va_start(args, signature);
    (*env)->CallStaticVoidMethodV(env, cls, method, args);
    va_end(args);
}

static jobject new_object(JNIEnv *env, jclass cls) {
    return (*env)->NewObject(env, cls, (*env)->GetMethodID(env, cls, "<init>", "()V"));
}

/* A copy of the string, NULL for a null or empty one. */
static char *copy_string(JNIEnv *env, jstring text) {
    const char *chars;
    char *copy;
    if (text == NULL) {
        return NULL;
    }
    chars = (*env)->GetStringUTFChars(env, text, NULL);
    copy = chars[0] ? strdup(chars) : NULL;
    (*env)->ReleaseStringUTFChars(env, text, chars);
    return copy;
}

static int is_empty(JNIEnv *env, jstring text) {
    return text == NULL || (*env)->GetStringUTFLength(env, text) == 0;
}

static int next_seq(void) {
    return ++engine.seq;
}

static void release_object(JNIEnv *env, jobject *object) {
    if (*object != NULL) {
        (*env)->DeleteGlobalRef(env, *object);
        *object = NULL;
    }
}

static media_player *player_at(jint index) {
    return (index >= 0 && index < PLAYERS && engine.players[index].used) ? &engine.players[index] : NULL;
}

/* 0 while an engine exists and the channel is one of its channels, else the error code. */
static int channel_error(jint channel) {
    if (!engine.initialised) {
        return ENGINE_NOT_CREATED;
    }
    return (channel < 0 || channel >= CHANNELS) ? INVALID_PARAMETER : 0;
}

/* A room, publisher or player state event, with no error and empty extended data. */
static void report_state(JNIEnv *env, const char *method, jstring id, int state) {
    call_static(env, engine_class, method, "(Ljava/lang/String;IILjava/lang/String;)V", id, state, 0, (*env)->NewStringUTF(env, "{}"));
}

/* ---- engine ---- */

JNIEXPORT void JNICALL ENGINE_NATIVE(setEngineInitConfigToJni)(JNIEnv *env, jclass cls, jobject config, jboolean enableRender, jint renderSeries, jboolean engineRender, jint renderType, jboolean captureMain, jint captureMainType, jboolean captureAux, jint captureAuxType, jstring logPath, jlong logSize, jstring advancedConfig) {
    engine.pending_capture[0] = captureMain;
    engine.pending_capture[1] = captureAux;
}

JNIEXPORT jint JNICALL ENGINE_NATIVE(engineInitJni)(JNIEnv *env, jclass cls, jlong appID, jstring appSign, jboolean isTestEnvironment, jint scenario, jobject context) {
    if (appID == 0) {
        return APPID_ZERO;
    }
    if (appSign == NULL) {
        return APPSIGN_NULL;
    }
    engine.context = (*env)->NewGlobalRef(env, context);
    memcpy(engine.custom_capture, engine.pending_capture, sizeof(engine.custom_capture));
    engine.audio_bitrate = engine.audio_channel = engine.audio_codec = -1;
    engine.initialised = 1;
    return 0;
}

JNIEXPORT jint JNICALL ENGINE_NATIVE(engineUninitAsyncJni)(JNIEnv *env, jclass cls) {
    int i;
    release_object(env, &engine.context);
    for (i = 0; i < CHANNELS; i++) {
        free(engine.publishing[i]);
        free(engine.record_path[i]);
        release_object(env, &engine.video_config[i]);
        release_object(env, &engine.surface_texture[i]);
    }
    for (i = 0; i < RELIABLE_MESSAGES; i++) {
        free(engine.messages[i].room);
        free(engine.messages[i].type);
        free(engine.messages[i].content);
    }
    memset(&engine, 0, sizeof(engine));
    call_static(env, engine_class, "onEngineUninitUpdate", "()V");
    return 0;
}

JNIEXPORT jstring JNICALL ENGINE_NATIVE(getVersionJni)(JNIEnv *env, jclass cls) {
    return (*env)->NewStringUTF(env, "1.0.0-standin");
}

JNIEXPORT void JNICALL ENGINE_NATIVE(setDebugVerboseJni)(JNIEnv *env, jclass cls, jboolean enable, jint language) {
}

JNIEXPORT void JNICALL ENGINE_NATIVE(uploadLogJni)(JNIEnv *env, jclass cls) {
}

JNIEXPORT jstring JNICALL ENGINE_NATIVE(printDebugInfoJni)(JNIEnv *env, jclass cls, jint level, jint module, jstring funcName, jint errorCode, jobjectArray args) {
    char message[512];
    const char *name = funcName ? (*env)->GetStringUTFChars(env, funcName, NULL) : NULL;
    snprintf(message, sizeof(message), "[%s] %s, error code: %d", level == 0 ? "INFO" : "ERROR", name ? name : "", errorCode);
    if (name) {
        (*env)->ReleaseStringUTFChars(env, funcName, name);
    }
    return (*env)->NewStringUTF(env, message);
}

JNIEXPORT void JNICALL ENGINE_NATIVE(showDebugMessageBoxJni)(JNIEnv *env, jclass cls, jint language, jint errorCode, jstring funcName, jstring message) {
    call_static(env, engine_class, "showToastMsg", "(Ljava/lang/String;Landroid/content/Context;)V", message, engine.context);
}

JNIEXPORT void JNICALL ENGINE_NATIVE(logNoticeJni)(JNIEnv *env, jclass cls, jstring text, jstring tag) {
    const char *chars = (*env)->GetStringUTFChars(env, text, NULL);
    fprintf(stderr, "%s\n", chars);
    (*env)->ReleaseStringUTFChars(env, text, chars);
}

/* ---- room ---- */

static jint login(JNIEnv *env, jstring roomID) {
    if (!engine.initialised) {
        return ENGINE_NOT_CREATED;
    }
    if (is_empty(env, roomID)) {
        return ROOM_ID_EMPTY;
    }
    report_state(env, "onRoomStateUpdate", roomID, ROOM_CONNECTED);
    return 0;
}

JNIEXPORT jint JNICALL ENGINE_NATIVE(loginRoomJni__Lim_zego_zegoexpress_entity_ZegoUser_2Ljava_lang_String_2Lim_zego_zegoexpress_entity_ZegoRoomConfig_2)(JNIEnv *env, jclass cls, jobject user, jstring roomID, jobject config) {
    return login(env, roomID);
}

JNIEXPORT jint JNICALL ENGINE_NATIVE(loginMultiRoomJni)(JNIEnv *env, jclass cls, jstring roomID, jobject config) {
    return login(env, roomID);
}

JNIEXPORT jint JNICALL ENGINE_NATIVE(logoutRoomJni)(JNIEnv *env, jclass cls, jstring roomID) {
    if (!engine.initialised) {
        return ENGINE_NOT_CREATED;
    }
    report_state(env, "onRoomStateUpdate", roomID, ROOM_DISCONNECTED);
    return 0;
}

JNIEXPORT jint JNICALL ENGINE_NATIVE(setRoomExtraInfoJni)(JNIEnv *env, jclass cls, jstring roomID, jstring key, jstring value) {
    int seq;
    if (!engine.initialised) {
        return ENGINE_NOT_CREATED;
    }
    seq = next_seq();
    call_static(env, engine_class, "onRoomSetRoomExtraInfoResult", "(Ljava/lang/String;Ljava/lang/String;II)V", roomID, key, 0, seq);
    return seq;
}

static int same(const char *a, const char *b) {
    return strcmp(a ? a : "", b ? b : "") == 0;
}

/* The message kept for a room and type; with create, a free entry takes them when none is kept. */
static reliable_message *find_message(JNIEnv *env, jstring roomID, jstring msgType, int create) {
    char *room = copy_string(env, roomID), *type = copy_string(env, msgType);
    reliable_message *free_entry = NULL;
    int i;
    for (i = 0; i < RELIABLE_MESSAGES; i++) {
        reliable_message *message = &engine.messages[i];
        if (message->used && same(message->room, room) && same(message->type, type)) {
            free(room);
            free(type);
            return message;
        }
        if (!message->used && free_entry == NULL) {
            free_entry = message;
        }
    }
    if (create && free_entry != NULL) {
        *free_entry = (reliable_message) { 1, room, type, NULL, 0 };
        return free_entry;
    }
    free(room);
    free(type);
    return NULL;
}

JNIEXPORT jint JNICALL ENGINE_NATIVE(sendReliableMessageJni)(JNIEnv *env, jclass cls, jstring roomID, jstring msgType, jstring content, jint latestSeq) {
    reliable_message *message;
    int seq;
    if (!engine.initialised) {
        return ENGINE_NOT_CREATED;
    }
    seq = next_seq();
    message = find_message(env, roomID, msgType, 1);
    if (message != NULL) {
        free(message->content);
        message->content = copy_string(env, content);
        message->seq = latestSeq + 1;
    }
    call_static(env, engine_class, "onRoomSendReliableMessageResult", "(ILjava/lang/String;Ljava/lang/String;II)V", 0, roomID, msgType, seq, latestSeq + 1);
    return seq;
}

JNIEXPORT jint JNICALL ENGINE_NATIVE(getReliableMessageJni)(JNIEnv *env, jclass cls, jstring roomID, jstring msgType) {
    reliable_message *message;
    jobject result = NULL;
    int seq;
    if (!engine.initialised) {
        return ENGINE_NOT_CREATED;
    }
    seq = next_seq();
    message = find_message(env, roomID, msgType, 0);
    if (message != NULL) {
        result = new_object(env, reliable_message_class);
        (*env)->SetObjectField(env, result, (*env)->GetFieldID(env, reliable_message_class, "content", "Ljava/lang/String;"), (*env)->NewStringUTF(env, message->content ? message->content : ""));
        (*env)->SetIntField(env, result, (*env)->GetFieldID(env, reliable_message_class, "latestSeq", "I"), message->seq);
    }
    call_static(env, engine_class, "onRoomGetReliableMessageResult", "(ILjava/lang/String;Lim/zego/zegoexpress/entity/ZegoReliableMessage;I)V", result ? 0 : RELIABLE_MESSAGE_NONE, roomID, result, seq);
    return seq;
}

/* ---- publishing, preview and custom capture ---- */

/* Custom capture runs while a marked channel previews or publishes. */
static int capture_active(int channel) {
    return engine.previewing[channel] || engine.publishing[channel] != NULL;
}

static void capture_changed(JNIEnv *env, int channel, int wasActive) {
    int active = capture_active(channel);
    if (engine.custom_capture[channel] && active != wasActive) {
        call_static(env, engine_class, active ? "onCustomVideoCaptureWillStart" : "onCustomVideoCaptureWillStop", "(I)V", channel);
    }
}

JNIEXPORT jint JNICALL ENGINE_NATIVE(enableCustomVideoCaptureJni)(JNIEnv *env, jclass cls, jboolean enable, jobject config, jint channel) {
    int error = channel_error(channel);
    if (error) {
        return error;
    }
    engine.custom_capture[channel] = enable;
    return 0;
}

JNIEXPORT jint JNICALL ENGINE_NATIVE(startPreviewJni)(JNIEnv *env, jclass cls, jobject view, jint viewMode, jint backgroundColor, jint channel) {
    int wasActive;
    int error = channel_error(channel);
    if (error) {
        return error;
    }
    wasActive = capture_active(channel);
    engine.previewing[channel] = 1;
    capture_changed(env, channel, wasActive);
    return 0;
}

JNIEXPORT jint JNICALL ENGINE_NATIVE(stopPreviewJni)(JNIEnv *env, jclass cls, jint channel) {
    int wasActive;
    int error = channel_error(channel);
    if (error) {
        return error;
    }
    wasActive = capture_active(channel);
    engine.previewing[channel] = 0;
    capture_changed(env, channel, wasActive);
    return 0;
}

JNIEXPORT jint JNICALL ENGINE_NATIVE(startPublishingStreamJni)(JNIEnv *env, jclass cls, jstring streamID, jint channel) {
    int wasActive;
    int error = channel_error(channel);
    if (error) {
        return error;
    }
    if (is_empty(env, streamID)) {
        return PUBLISH_STREAM_ID_EMPTY;
    }
    wasActive = capture_active(channel);
    free(engine.publishing[channel]);
    engine.publishing[channel] = copy_string(env, streamID);
    report_state(env, "onPublisherStateUpdate", streamID, PUBLISHER_PUBLISHING);
    capture_changed(env, channel, wasActive);
    return 0;
}

JNIEXPORT jint JNICALL ENGINE_NATIVE(stopPublishingStreamJni)(JNIEnv *env, jclass cls, jint channel) {
    char *streamID;
    int error = channel_error(channel);
    if (error) {
        return error;
    }
    streamID = engine.publishing[channel];
    if (streamID != NULL) {
        engine.publishing[channel] = NULL;
        report_state(env, "onPublisherStateUpdate", (*env)->NewStringUTF(env, streamID), PUBLISHER_NO_PUBLISH);
        capture_changed(env, channel, 1);
        free(streamID);
    }
    return 0;
}

JNIEXPORT jobject JNICALL ENGINE_NATIVE(getCustomVideoCaptureSurfaceTextureJni)(JNIEnv *env, jclass cls, jint channel) {
    if (channel_error(channel)) {
        return NULL;
    }
    if (engine.surface_texture[channel] == NULL) {
        jobject texture = (*env)->NewObject(env, surface_texture_class, (*env)->GetMethodID(env, surface_texture_class, "<init>", "(I)V"), 0);
        engine.surface_texture[channel] = (*env)->NewGlobalRef(env, texture);
    }
    return engine.surface_texture[channel];
}

JNIEXPORT jint JNICALL ENGINE_NATIVE(setStreamExtraInfoJni)(JNIEnv *env, jclass cls, jstring extraInfo, jint channel) {
    int seq;
    if (!engine.initialised) {
        return ENGINE_NOT_CREATED;
    }
    seq = next_seq();
    call_static(env, engine_class, "onPublisherUpdateStreamExtraInfoResult", "(II)V", 0, seq);
    return seq;
}

static jint update_cdn_url(JNIEnv *env, jstring streamID) {
    int seq;
    if (!engine.initialised) {
        return ENGINE_NOT_CREATED;
    }
    seq = next_seq();
    call_static(env, engine_class, "onPublisherUpdateCdnUrlResult", "(Ljava/lang/String;II)V", streamID, 0, seq);
    return seq;
}

JNIEXPORT jint JNICALL ENGINE_NATIVE(addPublishCdnUrlJni)(JNIEnv *env, jclass cls, jstring streamID, jstring targetURL) {
    return update_cdn_url(env, streamID);
}

JNIEXPORT jint JNICALL ENGINE_NATIVE(removePublishCdnUrlJni)(JNIEnv *env, jclass cls, jstring streamID, jstring targetURL) {
    return update_cdn_url(env, streamID);
}

JNIEXPORT jint JNICALL ENGINE_NATIVE(setVideoConfigJni)(JNIEnv *env, jclass cls, jobject config, jint channel, jint codecID) {
    int error = channel_error(channel);
    if (error) {
        return error;
    }
    release_object(env, &engine.video_config[channel]);
    engine.video_config[channel] = config ? (*env)->NewGlobalRef(env, config) : NULL;
    return 0;
}

JNIEXPORT jobject JNICALL ENGINE_NATIVE(getVideoConfigJni)(JNIEnv *env, jclass cls, jint channel) {
    if (channel >= 0 && channel < CHANNELS && engine.video_config[channel] != NULL) {
        return (*env)->NewLocalRef(env, engine.video_config[channel]);
    }
    return new_object(env, video_config_class);
}

JNIEXPORT jint JNICALL ENGINE_NATIVE(setAudioConfigJni)(JNIEnv *env, jclass cls, jint bitrate, jint channel, jint codecID) {
    if (!engine.initialised) {
        return ENGINE_NOT_CREATED;
    }
    engine.audio_bitrate = bitrate;
    engine.audio_channel = channel;
    engine.audio_codec = codecID;
    return 0;
}

/* The constant of an enum whose value() is the given one, NULL if none. */
static jobject enum_constant(JNIEnv *env, jclass cls, const char *valuesSignature, int value) {
    jobjectArray values = (*env)->CallStaticObjectMethod(env, cls, (*env)->GetStaticMethodID(env, cls, "values", valuesSignature));
    jmethodID valueMethod = (*env)->GetMethodID(env, cls, "value", "()I");
    jsize i;
    for (i = 0; i < (*env)->GetArrayLength(env, values); i++) {
        jobject constant = (*env)->GetObjectArrayElement(env, values, i);
        if ((*env)->CallIntMethod(env, constant, valueMethod) == value) {
            return constant;
        }
    }
    return NULL;
}

JNIEXPORT jobject JNICALL ENGINE_NATIVE(getAudioConfigJni)(JNIEnv *env, jclass cls) {
    jobject config = new_object(env, audio_config_class);
    if (engine.audio_bitrate != -1 && engine.initialised) {
        (*env)->SetIntField(env, config, (*env)->GetFieldID(env, audio_config_class, "bitrate", "I"), engine.audio_bitrate);
        (*env)->SetObjectField(env, config, (*env)->GetFieldID(env, audio_config_class, "channel", "Lim/zego/zegoexpress/constants/ZegoAudioChannel;"), enum_constant(env, audio_channel_class, "()[Lim/zego/zegoexpress/constants/ZegoAudioChannel;", engine.audio_channel));
        (*env)->SetObjectField(env, config, (*env)->GetFieldID(env, audio_config_class, "codecID", "Lim/zego/zegoexpress/constants/ZegoAudioCodecID;"), enum_constant(env, audio_codec_class, "()[Lim/zego/zegoexpress/constants/ZegoAudioCodecID;", engine.audio_codec));
    }
    return config;
}

/* ---- playing, mixing and devices ---- */

JNIEXPORT jint JNICALL ENGINE_NATIVE(startPlayingStreamJni)(JNIEnv *env, jclass cls, jstring streamID, jobject view, jint viewMode, jint backgroundColor, jobject cdnConfig, jint videoLayer) {
    if (!engine.initialised) {
        return ENGINE_NOT_CREATED;
    }
    if (is_empty(env, streamID)) {
        return PLAY_STREAM_ID_EMPTY;
    }
    report_state(env, "onPlayerStateUpdate", streamID, PLAYER_PLAYING);
    return 0;
}

JNIEXPORT jint JNICALL ENGINE_NATIVE(stopPlayingStreamJni)(JNIEnv *env, jclass cls, jstring streamID) {
    if (!engine.initialised) {
        return ENGINE_NOT_CREATED;
    }
    report_state(env, "onPlayerStateUpdate", streamID, PLAYER_NO_PLAY);
    return 0;
}

JNIEXPORT jint JNICALL ENGINE_NATIVE(startMixerJni)(JNIEnv *env, jclass cls, jobject task) {
    int seq;
    if (!engine.initialised) {
        return ENGINE_NOT_CREATED;
    }
    seq = next_seq();
    call_static(env, engine_class, "onMixerStartResult", "(IILjava/lang/String;)V", seq, 0, (*env)->NewStringUTF(env, "{}"));
    return seq;
}

JNIEXPORT jint JNICALL ENGINE_NATIVE(stopMixerJni)(JNIEnv *env, jclass cls, jobject task) {
    int seq;
    if (!engine.initialised) {
        return ENGINE_NOT_CREATED;
    }
    seq = next_seq();
    call_static(env, engine_class, "onMixerStopResult", "(II)V", seq, 0);
    return seq;
}

JNIEXPORT jint JNICALL ENGINE_NATIVE(muteMicrophoneJni)(JNIEnv *env, jclass cls, jboolean mute) {
    if (!engine.initialised) {
        return ENGINE_NOT_CREATED;
    }
    engine.microphone_muted = mute;
    return 0;
}

JNIEXPORT jboolean JNICALL ENGINE_NATIVE(isMicrophoneMutedJni)(JNIEnv *env, jclass cls) {
    return engine.microphone_muted;
}

JNIEXPORT jint JNICALL ENGINE_NATIVE(muteSpeakerJni)(JNIEnv *env, jclass cls, jboolean mute) {
    if (!engine.initialised) {
        return ENGINE_NOT_CREATED;
    }
    engine.speaker_muted = mute;
    return 0;
}

JNIEXPORT jint JNICALL ENGINE_NATIVE(muteAudioOutputJni)(JNIEnv *env, jclass cls, jboolean mute) {
    return ENGINE_NATIVE(muteSpeakerJni)(env, cls, mute);
}

JNIEXPORT jboolean JNICALL ENGINE_NATIVE(isSpeakerMutedJni)(JNIEnv *env, jclass cls) {
    return engine.speaker_muted;
}

/* ---- messages ---- */

JNIEXPORT jint JNICALL ENGINE_NATIVE(sendBroadcastMessageJni)(JNIEnv *env, jclass cls, jstring roomID, jstring message) {
    int seq;
    if (!engine.initialised) {
        return ENGINE_NOT_CREATED;
    }
    seq = next_seq();
    call_static(env, engine_class, "onIMSendBroadcastMessageResult", "(Ljava/lang/String;IIJ)V", roomID, 0, seq, (jlong) ++engine.message_id);
    return seq;
}

JNIEXPORT jint JNICALL ENGINE_NATIVE(sendBarrageMessageJni)(JNIEnv *env, jclass cls, jstring roomID, jstring message) {
    char messageID[16];
    int seq;
    if (!engine.initialised) {
        return ENGINE_NOT_CREATED;
    }
    seq = next_seq();
    snprintf(messageID, sizeof(messageID), "%d", ++engine.message_id);
    call_static(env, engine_class, "onIMSendBarrageMessageResult", "(IILjava/lang/String;)V", seq, 0, (*env)->NewStringUTF(env, messageID));
    return seq;
}

JNIEXPORT jint JNICALL ENGINE_NATIVE(sendCustomerMessageJni)(JNIEnv *env, jclass cls, jstring command, jobjectArray toUsers, jstring roomID) {
    int seq;
    if (!engine.initialised) {
        return ENGINE_NOT_CREATED;
    }
    seq = next_seq();
    call_static(env, engine_class, "onIMSendCustomCommandResult", "(Ljava/lang/String;II)V", roomID, 0, seq);
    return seq;
}

/* ---- recording ---- */

JNIEXPORT jint JNICALL ENGINE_NATIVE(startRecordingCapturedDataJni)(JNIEnv *env, jclass cls, jstring filePath, jint recordType, jint channel) {
    int error = channel_error(channel);
    if (error) {
        return error;
    }
    if (is_empty(env, filePath)) {
        return RECORD_PATH_EMPTY;
    }
    free(engine.record_path[channel]);
    engine.record_path[channel] = copy_string(env, filePath);
    engine.record_type[channel] = recordType;
    call_static(env, engine_class, "onCapturedDataRecordStateUpdate", "(IILjava/lang/String;II)V", RECORD_RECORDING, 0, filePath, recordType, channel);
    return 0;
}

JNIEXPORT jint JNICALL ENGINE_NATIVE(stopRecordingCapturedDataJni)(JNIEnv *env, jclass cls, jint channel) {
    char *path;
    int error = channel_error(channel);
    if (error) {
        return error;
    }
    path = engine.record_path[channel];
    if (path != NULL) {
        engine.record_path[channel] = NULL;
        call_static(env, engine_class, "onCapturedDataRecordStateUpdate", "(IILjava/lang/String;II)V", RECORD_SUCCESS, 0, (*env)->NewStringUTF(env, path), engine.record_type[channel], channel);
        free(path);
    }
    return 0;
}

/* ---- calls that only report success ---- */

ENGINE_NOOP(ZegoVideoMirrorModeJni, jint mode, jint channel)
ENGINE_NOOP(setCapturePipelineScaleModeJni, jint mode)
ENGINE_NOOP(enableCheckPocJni, jboolean enable)
ENGINE_NOOP(setAppOrientationJni, jint orientation, jint channel)
ENGINE_NOOP(mutePublishStreamAudioJni, jboolean mute, jint channel)
ENGINE_NOOP(mutePublishStreamVideoJni, jboolean mute, jint channel)
ENGINE_NOOP(setCaptureVolumeJni, jint volume)
ENGINE_NOOP(enableTrafficControlJni, jboolean enable, jint property)
ENGINE_NOOP(setMinVideoBitrateForTrafficControlJni, jint bitrate, jint mode)
ENGINE_NOOP(enablePublishDirectToCDNJni, jboolean enable, jobject cdnConfig, jint channel)
ENGINE_NOOP(setPublishWatermarkJni, jobject watermark, jboolean isPreviewVisible, jint channel)
ENGINE_NOOP(enableHardwareEncoderJni, jboolean enable)
ENGINE_NOOP(sendSEIJni, jbyteArray data, jint channel)
ENGINE_NOOP(setPlayVolumeJni, jstring streamID, jint volume)
ENGINE_NOOP(mutePlayStreamAudioJni, jstring streamID, jboolean mute)
ENGINE_NOOP(mutePlayStreamVideoJni, jstring streamID, jboolean mute)
ENGINE_NOOP(enableHardwareDecoderJni, jboolean enable)
ENGINE_NOOP(enableCameraJni, jboolean enable, jint channel)
ENGINE_NOOP(useFrontCameraJni, jboolean enable, jint channel)
ENGINE_NOOP(enableAudioCaptureDeviceJni, jboolean enable)
ENGINE_NOOP(setBuiltInSpeakerOnJni, jboolean enable)
ENGINE_NOOP(startSoundLevelMonitorJni)
ENGINE_NOOP(stopSoundLevelMonitorJni)
ENGINE_NOOP(startFrequencySpectrumMonitorJni)
ENGINE_NOOP(stopFrequencySpectrumMonitorJni)
ENGINE_NOOP(enableHeadphoneMonitorJni, jboolean enable)
ENGINE_NOOP(setHeadphoneMonitorVolumeJni, jint volume)
ENGINE_NOOP(enableAECJni, jboolean enable)
ENGINE_NOOP(enableHeadphoneAECJni, jboolean enable)
ENGINE_NOOP(setAECModeJni, jint mode)
ENGINE_NOOP(enableAGCJni, jboolean enable)
ENGINE_NOOP(enableANSJni, jboolean enable)
ENGINE_NOOP(setANSModeJni, jint mode)
ENGINE_NOOP(enableAudioMixingJni, jboolean enable)
ENGINE_NOOP(muteLocalAudioMixingJni, jboolean mute)
ENGINE_NOOP(setAudioMixingVolumeJni, jint volume)
ENGINE_NOOP(setAudioMixingVolumeJniWithType, jint volume, jint type)
ENGINE_NOOP(enableBeautifyJni, jint feature, jint channel)
ENGINE_NOOP(setBeautifyOptionJni, jobject option, jint channel)
ENGINE_NOOP(setAudioEqualizerGainJni, jint bandIndex, jfloat bandGain)
ENGINE_NOOP(setVoiceChangerParamJni, jfloat pitch)
ENGINE_NOOP(setReverbParamJni, jfloat damping, jfloat dryWetRatio, jfloat reverberance, jfloat roomSize)
ENGINE_NOOP(enableVirtualStereoJni, jboolean enable, jint angle)
ENGINE_NOOP(enableCustomVideoRenderJni, jboolean enable, jobject config)
ENGINE_NOOP(sendCustomVideoCaptureRawDataJni, jobject data, jint dataLength, jint format, jintArray strides, jint width, jint height, jlong referenceTime, jint channel, jint rotation)
ENGINE_NOOP(sendCustomVideoCaptureTextureDataJni, jint textureID, jint width, jint height, jdouble referenceTime, jint channel)
ENGINE_NOOP(sendCustomVideoCaptureEncodedDataJni, jobject data, jint dataLength, jint format, jboolean isKeyFrame, jint width, jint height, jobject SEIData, jint SEIDataLength, jlong referenceTime, jint channel)
ENGINE_NOOP(setCustomVideoCaptureFillModeJni, jint mode, jint channel)
ENGINE_NOOP(setCustomVideoCaptureFlipModeJni, jint mode, jint channel)
ENGINE_NOOP(enableCustomAudioCaptureProcessingJni, jboolean enable, jint samples, jint channel, jint sampleRate)
ENGINE_NOOP(enableCustomAudioRemoteProcessingJni, jboolean enable, jint samples, jint channel, jint sampleRate)
ENGINE_NOOP(enableAudioDataCallbackJni, jboolean enable, jint bitMask, jint sampleRate, jint channel)
ENGINE_NOOP(enableCustomAudioIOJni, jboolean enable, jint sourceType, jint channel)
ENGINE_NOOP(sendCustomAudioCapturePCMDataJni, jobject data, jint dataLength, jint sampleRate, jint channel, jint publishChannel)
ENGINE_NOOP(sendCustomAudioCaptureAACDataJni, jobject data, jint dataLength, jint configLength, jlong referenceTime, jint sampleRate, jint channel, jint publishChannel)
ENGINE_NOOP(fetchCustomAudioRenderPCMDataJni, jobject data, jint dataLength, jint sampleRate, jint channel)

/* ---- media player ---- */

JNIEXPORT jint JNICALL PLAYER_NATIVE(createMediaPlayerJni)(JNIEnv *env, jclass cls) {
    int index;
    if (!engine.initialised) {
        return -1;
    }
    for (index = 0; index < PLAYERS; index++) {
        if (!engine.players[index].used) {
            engine.players[index] = (media_player) { 1, MEDIA_PLAYER_NO_PLAY, 100, 0 };
            return index;
        }
    }
    return -1;
}

JNIEXPORT jint JNICALL PLAYER_NATIVE(destroyMediaPlayerJni)(JNIEnv *env, jclass cls, jint index) {
    media_player *player = player_at(index);
    if (player == NULL) {
        return INVALID_PARAMETER;
    }
    player->used = 0;
    return 0;
}

static jint set_state(JNIEnv *env, jint index, int state) {
    media_player *player = player_at(index);
    if (player == NULL) {
        return INVALID_PARAMETER;
    }
    player->state = state;
    call_static(env, player_class, "onMediaPlayerStateUpdateCallback", "(III)V", state, 0, index);
    return 0;
}

JNIEXPORT jint JNICALL PLAYER_NATIVE(startJni)(JNIEnv *env, jclass cls, jint index) {
    return set_state(env, index, MEDIA_PLAYER_PLAYING);
}

JNIEXPORT jint JNICALL PLAYER_NATIVE(resumeJni)(JNIEnv *env, jclass cls, jint index) {
    return set_state(env, index, MEDIA_PLAYER_PLAYING);
}

JNIEXPORT jint JNICALL PLAYER_NATIVE(pauseJni)(JNIEnv *env, jclass cls, jint index) {
    return set_state(env, index, MEDIA_PLAYER_PAUSING);
}

JNIEXPORT jint JNICALL PLAYER_NATIVE(stopJni)(JNIEnv *env, jclass cls, jint index) {
    return set_state(env, index, MEDIA_PLAYER_NO_PLAY);
}

JNIEXPORT jint JNICALL PLAYER_NATIVE(getCurrentStateJni)(JNIEnv *env, jclass cls, jint index) {
    media_player *player = player_at(index);
    return player ? player->state : MEDIA_PLAYER_NO_PLAY;
}

JNIEXPORT jint JNICALL PLAYER_NATIVE(setVolumeJni)(JNIEnv *env, jclass cls, jint index, jint volume) {
    media_player *player = player_at(index);
    if (player == NULL) {
        return INVALID_PARAMETER;
    }
    player->volume = volume;
    return 0;
}

JNIEXPORT jint JNICALL PLAYER_NATIVE(getVolumeJni)(JNIEnv *env, jclass cls, jint index) {
    media_player *player = player_at(index);
    return player ? player->volume : -1;
}

JNIEXPORT jlong JNICALL PLAYER_NATIVE(getCurrentProgressJni)(JNIEnv *env, jclass cls, jint index) {
    media_player *player = player_at(index);
    return player ? player->progress : -1;
}

JNIEXPORT jlong JNICALL PLAYER_NATIVE(getTotalDurationJni)(JNIEnv *env, jclass cls, jint index) {
    return 0;
}

/* An answer given from a thread of its own, after the Java side has stored its callback. */
typedef struct {
    int index, errorCode, seq, isSeek;
} player_answer;

static void *answer_later(void *argument) {
    player_answer *answer = argument;
    JNIEnv *env;
    usleep(ANSWER_DELAY_US);
    if ((*vm)->AttachCurrentThread(vm, (void **) &env, NULL) == JNI_OK) {
        if (answer->isSeek) {
            call_static(env, player_class, "onSeekToTimeCallback", "(III)V", answer->seq, answer->index, answer->errorCode);
        } else {
            call_static(env, player_class, "onLoadResourceCallback", "(II)V", answer->index, answer->errorCode);
        }
        (*vm)->DetachCurrentThread(vm);
    }
    free(answer);
    return NULL;
}

static void answer(int index, int errorCode, int seq, int isSeek) {
    pthread_t thread;
    player_answer *data = malloc(sizeof(player_answer));
    *data = (player_answer) { index, errorCode, seq, isSeek };
    if (pthread_create(&thread, NULL, answer_later, data) == 0) {
        pthread_detach(thread);
    } else {
        free(data);
    }
}

JNIEXPORT jint JNICALL PLAYER_NATIVE(loadResourceJni)(JNIEnv *env, jclass cls, jint index, jstring path) {
    char *file;
    FILE *stream;
    if (player_at(index) == NULL) {
        return INVALID_PARAMETER;
    }
    file = copy_string(env, path);
    stream = file ? fopen(file, "rb") : NULL;
    answer(index, stream ? 0 : MEDIA_PLAYER_RESOURCE_UNREADABLE, 0, 0);
    if (stream) {
        fclose(stream);
    }
    free(file);
    return 0;
}

JNIEXPORT jint JNICALL PLAYER_NATIVE(seekToJni)(JNIEnv *env, jclass cls, jint index, jlong millisecond) {
    media_player *player = player_at(index);
    int seq;
    if (player == NULL) {
        return INVALID_PARAMETER;
    }
    seq = next_seq();
    player->progress = millisecond;
    answer(index, 0, seq, 1);
    return seq;
}

PLAYER_NOOP(enableRepeatJni, jint index, jboolean enable)
PLAYER_NOOP(enableAuxJni, jint index, jboolean enable)
PLAYER_NOOP(muteLocalJni, jint index, jboolean mute)
PLAYER_NOOP(setPlayerCanvasJni, jint index, jobject view, jint viewMode, jint backgroundColor)
PLAYER_NOOP(setProgressIntervalJni, jint index, jlong millisecond)
PLAYER_NOOP(enableAudioDataJni, jboolean enable, jint index)
PLAYER_NOOP(enableVideoDataJni, jint frameFormat, jboolean enable, jint index)
