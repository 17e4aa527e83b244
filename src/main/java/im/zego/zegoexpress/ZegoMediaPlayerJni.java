/*
 * Connects Java media player objects to native players identified by integer indexes. A static map
 * pairs each player object with an IdxAndHandler that holds its index and registered callbacks.
 * Control calls look up the index and pass it to a native method. Native code calls the static
 * on...Callback methods with an index, and they scan the map under the class lock for the matching
 * entry. Event, progress, load and seek results are posted to the main looper, while raw audio and
 * video frames are delivered on the calling thread. A player must come from createMediaPlayer
 * first; after a destroy call, lookups miss, so calls do nothing or return fallback values.
 */
package im.zego.zegoexpress;

import android.os.Handler;
import android.os.Looper;

import im.zego.zegoexpress.callback.IZegoMediaPlayerAudioHandler;
import im.zego.zegoexpress.callback.IZegoMediaPlayerEventHandler;
import im.zego.zegoexpress.callback.IZegoMediaPlayerLoadResourceCallback;
import im.zego.zegoexpress.callback.IZegoMediaPlayerSeekToCallback;
import im.zego.zegoexpress.constants.ZegoAudioChannel;
import im.zego.zegoexpress.constants.ZegoAudioSampleRate;
import im.zego.zegoexpress.constants.ZegoMediaPlayerNetworkEvent;
import im.zego.zegoexpress.constants.ZegoMediaPlayerState;
import im.zego.zegoexpress.constants.ZegoVideoFrameFormat;
import im.zego.zegoexpress.entity.ZegoAudioFrameParam;
import im.zego.zegoexpress.entity.ZegoCanvas;
import im.zego.zegoexpress.entity.ZegoVideoFrameParam;
import im.zego.zegoexpress.utils.ZegoCallbackHelpers;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class ZegoMediaPlayerJni {
    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread instead of the
     * native thread that raised the callback.
     */
    private static Handler mUIHandler = new Handler(Looper.getMainLooper());

    /**
     * Registry of live players. Entries are added in createMediaPlayer and removed by the destroy
     * methods, both under the class lock. Every native callback scans it linearly by index, while
     * the setters and control methods use a direct get.
     */
    static private HashMap<ZegoMediaPlayer, IdxAndHandler> mediaplayerToIdxAndEventhandler = new HashMap<>();

    /**
     * Replaces the event handler. Passing null stops state, network and progress events, because
     * those callbacks return when they find no handler. A player that is not registered is
     * ignored.
     */
    static void setEventHandler(ZegoMediaPlayer mediaplayer, final IZegoMediaPlayerEventHandler handler) {
        IdxAndHandler idxAndHandler = mediaplayerToIdxAndEventhandler.get(mediaplayer);
        if (idxAndHandler != null) {
            idxAndHandler.eventHandler = handler;
        }
    }

    /**
     * The native state is turned into an enum by its position in values(), so the native numbering
     * must follow the enum's declaration order. For example, 1 becomes the second declared
     * constant. An out-of-range value throws ArrayIndexOutOfBoundsException before the lock is
     * taken.
     */
    static void onMediaPlayerStateUpdateCallback(int state, final int errorcode, final int idx) {
        final ZegoMediaPlayerState zegoMediaPlayerState = ZegoMediaPlayerState.values()[state];
        synchronized (ZegoMediaPlayerJni.class) {
            // The Runnable captures both the handler and the map entry, so a handler replaced
            // after the post still receives this event.
            for (final Map.Entry<ZegoMediaPlayer, IdxAndHandler> item : mediaplayerToIdxAndEventhandler.entrySet()) {
                if (item.getValue().kMediaPlayerIdx == idx) {
                    final IZegoMediaPlayerEventHandler eventHandler = item.getValue().eventHandler;
                    // Returning here ends the whole scan, not just this entry, so no later entry
                    // is looked at once a matching player has no event handler.
                    if (eventHandler == null) {
                        return;
                    }

                    // The handler runs later on the main thread with the errorcode captured now;
                    // the class lock is not held while it runs.
                    mUIHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            eventHandler.onMediaPlayerStateUpdate(item.getKey(), zegoMediaPlayerState, errorcode);
                        }
                    });
                }
            }
        }
    }

    /**
     * Follows the same path as the state callback. The native event value indexes the network
     * enum's values(), and the handler found by idx is called on the main thread.
     */
    static void onMediaPlayerNetWorkEventCallback(int event, final int idx) {
        final ZegoMediaPlayerNetworkEvent zegoMediaPlayerNetworkEvent = ZegoMediaPlayerNetworkEvent.values()[event];
        synchronized (ZegoMediaPlayerJni.class) {
            for (final Map.Entry<ZegoMediaPlayer, IdxAndHandler> item : mediaplayerToIdxAndEventhandler.entrySet()) {
                if (item.getValue().kMediaPlayerIdx == idx) {
                    final IZegoMediaPlayerEventHandler eventHandler = item.getValue().eventHandler;
                    if (eventHandler == null) {
                        return;
                    }

                    mUIHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            eventHandler.onMediaPlayerNetworkEvent(item.getKey(), zegoMediaPlayerNetworkEvent);
                        }
                    });
                }
            }
        }
    }

    /**
     * Progress arrives with idx first and carries no enum, so nothing is converted before the
     * scan.
     */
    static void onMediaPlayerPlayingProgressCallback(int idx, final long millisecond) {
        synchronized (ZegoMediaPlayerJni.class) {
            for (final Map.Entry<ZegoMediaPlayer, IdxAndHandler> item : mediaplayerToIdxAndEventhandler.entrySet()) {
                if (item.getValue().kMediaPlayerIdx == idx) {
                    final IZegoMediaPlayerEventHandler eventHandler = item.getValue().eventHandler;
                    if (eventHandler == null) {
                        return;
                    }

                    mUIHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Unlike the state and network posts, this Runnable takes the class
                            // lock on the main thread. The progress handler therefore waits while
                            // a native callback, createMediaPlayer or a destroy method holds the
                            // lock, and it blocks them while it runs.
                            synchronized (ZegoMediaPlayerJni.class) {
                                eventHandler.onMediaPlayerPlayingProgress(item.getKey(), millisecond);
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Stores the frame handler and turns native video data on for a non-null handler or off for
     * null. frameFormat must be non-null for a registered player, because value() is called on it
     * in both branches. The handler is kept untyped and later handed to
     * ZegoCallbackHelpers.callMediaVideoFrameMethod.
     */
    static void setVideoHandler(ZegoMediaPlayer mediaplayer, ZegoVideoFrameFormat frameFormat, Object handler) {
        IdxAndHandler idxAndHandler = mediaplayerToIdxAndEventhandler.get(mediaplayer);
        if (idxAndHandler != null) {
            idxAndHandler.videoHandler = handler;
            if (handler == null) {
                enableVideoDataJni(frameFormat.value(), false, idxAndHandler.kMediaPlayerIdx);
            } else {
                enableVideoDataJni(frameFormat.value(), true, idxAndHandler.kMediaPlayerIdx);
            }
        }
    }

    /**
     * The frame description is built before the lock is taken. Strides are copied element by
     * element into the param's existing strides array, so strides.length must not exceed that
     * array's length. The format is mapped by position in values(), as with the state enum.
     */
    static void onMediaPlayerVideoHandlerCallback(int idx, ByteBuffer[] buffer, int[] datalength, int[] strides, int format, int width, int height) {
        ZegoVideoFrameParam videoFrameParam = new ZegoVideoFrameParam();
        videoFrameParam.height = height;
        for (int i = 0; i < strides.length; i++) {
            videoFrameParam.strides[i] = strides[i];
        }
        videoFrameParam.width = width;
        videoFrameParam.format = ZegoVideoFrameFormat.values()[format];
        // The frame handler runs on the native thread inside the class lock. A slow handler
        // therefore holds up every other callback, createMediaPlayer and the destroy methods.
        synchronized (ZegoMediaPlayerJni.class) {
            for (Map.Entry<ZegoMediaPlayer, IdxAndHandler> item : mediaplayerToIdxAndEventhandler.entrySet()) {
                if (item.getValue().kMediaPlayerIdx == idx) {

                    Object mediaPlayerVideoHandler = item.getValue().videoHandler;
                    if (mediaPlayerVideoHandler == null) {
                        return;
                    }
                    ZegoCallbackHelpers.callMediaVideoFrameMethod(mediaPlayerVideoHandler, item.getKey(), buffer, datalength, videoFrameParam);
                }
            }
        }
    }

    /**
     * Same pattern as setVideoHandler: null turns native audio data off and non-null turns it on.
     * Note that enableAudioDataJni takes the flag before the index.
     */
    static void setAudioHandler(ZegoMediaPlayer mediaplayer, final IZegoMediaPlayerAudioHandler handler) {
        IdxAndHandler idxAndHandler = mediaplayerToIdxAndEventhandler.get(mediaplayer);
        if (idxAndHandler != null) {
            idxAndHandler.audioHandler = handler;
            if (handler == null) {
                enableAudioDataJni(false, idxAndHandler.kMediaPlayerIdx);
            } else {
                enableAudioDataJni(true, idxAndHandler.kMediaPlayerIdx);
            }
        }
    }

    /**
     * The channel is mapped by position in values(). The sample rate is converted from its raw
     * number by getZegoAudioSampleRate, not by position. The frame is then delivered on the native
     * thread under the lock, like video frames.
     */
    static void onMediaPlayerAudioHandlerCallback(int idx, ByteBuffer buffer, int bufferLength, int channel, int sampleRate) {
        ZegoAudioFrameParam audioFrame = new ZegoAudioFrameParam();
        audioFrame.channel = ZegoAudioChannel.values()[channel];
        audioFrame.sampleRate = ZegoAudioSampleRate.getZegoAudioSampleRate(sampleRate);

        synchronized (ZegoMediaPlayerJni.class) {
            for (Map.Entry<ZegoMediaPlayer, IdxAndHandler> item : mediaplayerToIdxAndEventhandler.entrySet()) {
                if (item.getValue().kMediaPlayerIdx == idx) {

                    IZegoMediaPlayerAudioHandler mediaPlayerAudioHandler = item.getValue().audioHandler;
                    // As in the other callbacks, a missing handler ends the scan rather than
                    // moving on to the next entry.
                    if (mediaPlayerAudioHandler == null) {
                        return;
                    }
                    mediaPlayerAudioHandler.onAudioFrame(item.getKey(), buffer, bufferLength, audioFrame);
                }
            }
        }
    }

    /**
     * Only one load callback is held per player. A second loadResource issued before the first
     * completes replaces it, and the first completion is then reported to the second callback.
     */
    static void loadResource(ZegoMediaPlayer mediaplayer, String path, final IZegoMediaPlayerLoadResourceCallback callback) {
        IdxAndHandler idxAndHandler = mediaplayerToIdxAndEventhandler.get(mediaplayer);
        if (idxAndHandler != null) {
            // The callback is stored before the native load starts, so even a quick completion
            // finds it in loadResourceCallback.
            idxAndHandler.loadResourceCallback = callback;
            loadResourceJni(idxAndHandler.kMediaPlayerIdx, path);
        }
    }

    /**
     * Returns 0 for an unregistered player. A caller cannot tell that apart from a real index of
     * 0, because createMediaPlayer accepts any index of 0 or more.
     */
    public static int getIndex(ZegoMediaPlayer mediaplayer) {
        IdxAndHandler idxAndHandler = mediaplayerToIdxAndEventhandler.get(mediaplayer);
        if (idxAndHandler != null) {
            return idxAndHandler.kMediaPlayerIdx;
        }
        return 0;
    }

    /**
     * The stored callback is read but not cleared. It answers every load completion for this index
     * until loadResource replaces it or the player is destroyed.
     */
    static void onLoadResourceCallback(final int idx, final int errorcode) {
        synchronized (ZegoMediaPlayerJni.class) {
            for (final Map.Entry<ZegoMediaPlayer, IdxAndHandler> item : mediaplayerToIdxAndEventhandler.entrySet()) {
                if (item.getValue().kMediaPlayerIdx == idx) {
                    final IZegoMediaPlayerLoadResourceCallback loadResourceCallback = item.getValue().loadResourceCallback;
                    if (loadResourceCallback == null) {
                        return;
                    }

                    mUIHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            loadResourceCallback.onLoadResourceCallback(errorcode);
                        }
                    });
                }
            }
        }
    }

    /**
     * start, stop, pause and resume share one shape: look up the index, call the native method and
     * drop its int result. An unregistered player does nothing.
     */
    static void start(ZegoMediaPlayer mediaplayer) {
        IdxAndHandler idxAndHandler = mediaplayerToIdxAndEventhandler.get(mediaplayer);
        if (idxAndHandler != null) {
            startJni(idxAndHandler.kMediaPlayerIdx);
        }
    }

    static void stop(ZegoMediaPlayer mediaplayer) {
        IdxAndHandler idxAndHandler = mediaplayerToIdxAndEventhandler.get(mediaplayer);
        if (idxAndHandler != null) {
            stopJni(idxAndHandler.kMediaPlayerIdx);
        }
    }

    static void pause(ZegoMediaPlayer mediaplayer) {
        IdxAndHandler idxAndHandler = mediaplayerToIdxAndEventhandler.get(mediaplayer);
        if (idxAndHandler != null) {
            pauseJni(idxAndHandler.kMediaPlayerIdx);
        }
    }

    static void resume(ZegoMediaPlayer mediaplayer) {
        IdxAndHandler idxAndHandler = mediaplayerToIdxAndEventhandler.get(mediaplayer);
        if (idxAndHandler != null) {
            resumeJni(idxAndHandler.kMediaPlayerIdx);
        }
    }

    /**
     * Each seek's callback, even a null one, is stored under the seq that the native call returns.
     * Two overlapping seeks that return, say, 7 and 8 keep two entries. If native returns a seq
     * that is still pending, put replaces the older callback.
     */
    static void seekTo(ZegoMediaPlayer mediaplayer, long millisecond, IZegoMediaPlayerSeekToCallback callback) {
        IdxAndHandler idxAndHandler = mediaplayerToIdxAndEventhandler.get(mediaplayer);
        if (idxAndHandler != null) {
            // The native seek and the map insertion share the class lock, so a completion that
            // the native side reports at once waits in onSeekToTimeCallback until the put is done.
            synchronized (ZegoMediaPlayerJni.class) {
                // the native seek returns a sequence number used to match the later callback
                int seq = seekToJni(idxAndHandler.kMediaPlayerIdx, millisecond);
                idxAndHandler.seekToTimeCallbackHashMap.put(seq, callback);
            }
        }
    }

    /**
     * A completion whose seq was never stored or was already answered gets null from remove, and
     * nothing is posted.
     */
    static void onSeekToTimeCallback(final int seq, final int idx, final int errorcode) {
        synchronized (ZegoMediaPlayerJni.class) {
            for (final Map.Entry<ZegoMediaPlayer, IdxAndHandler> item : mediaplayerToIdxAndEventhandler.entrySet()) {
                if (item.getValue().kMediaPlayerIdx == idx) {
                    // The seq returned by seekToJni is the key, so each seek is answered only by
                    // its own callback even when several seeks overlap on one player. The entry is
                    // removed here, under the class lock, so each seq is answered once.
                    final IZegoMediaPlayerSeekToCallback seekToTimeCallback = item.getValue().seekToTimeCallbackHashMap.remove(seq);
                    // Returning here ends the scan, the same way the other callbacks do.
                    if (seekToTimeCallback == null) {
                        return;
                    }

                    mUIHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Runs on the main thread after the native callback returns.
                            seekToTimeCallback.onSeekToTimeCallback(errorcode);
                        }
                    });
                }
            }
        }
    }


    /**
     * Passes the repeat flag to native for this player's index. As in the other setters, the
     * native result is dropped and unregistered players are ignored.
     */
    static void enableRepeat(ZegoMediaPlayer mediaplayer, boolean enable) {
        IdxAndHandler idxAndHandler = mediaplayerToIdxAndEventhandler.get(mediaplayer);
        if (idxAndHandler != null) {
            enableRepeatJni(idxAndHandler.kMediaPlayerIdx, enable);
        }
    }

    /**
     * Passes the aux flag for the player's index, with the same lookup-and-forward shape and no
     * result.
     */
    public static void enableAux(ZegoMediaPlayer mediaplayer, boolean enable) {
        IdxAndHandler idxAndHandler = mediaplayerToIdxAndEventhandler.get(mediaplayer);
        if (idxAndHandler != null) {
            enableAuxJni(idxAndHandler.kMediaPlayerIdx, enable);
        }
    }

    /**
     * Passes the local mute flag for the player's index; an unregistered player is ignored.
     */
    public static void muteLocal(ZegoMediaPlayer mediaplayer, boolean mute) {
        IdxAndHandler idxAndHandler = mediaplayerToIdxAndEventhandler.get(mediaplayer);
        if (idxAndHandler != null) {
            muteLocalJni(idxAndHandler.kMediaPlayerIdx, mute);
        }
    }

    /**
     * A null canvas still reaches native, with a null view and zeros for mode and background
     * color, rather than the call being skipped. A non-null canvas must carry a non-null viewMode,
     * because value() is called on it.
     */
    static void setPlayerCanvas(ZegoMediaPlayer mediaplayer, ZegoCanvas canvas) {
        IdxAndHandler idxAndHandler = mediaplayerToIdxAndEventhandler.get(mediaplayer);
        if (idxAndHandler != null) {
            if (canvas != null) {
                setPlayerCanvasJni(idxAndHandler.kMediaPlayerIdx, canvas.view, canvas.viewMode.value(), canvas.backgroundColor);
            } else {
                setPlayerCanvasJni(idxAndHandler.kMediaPlayerIdx, null, 0, 0);
            }
        }
    }

    /**
     * The volume is passed through unchanged; no range is checked here.
     */
    static void setVolume(ZegoMediaPlayer mediaplayer, int volume) {
        IdxAndHandler idxAndHandler = mediaplayerToIdxAndEventhandler.get(mediaplayer);
        if (idxAndHandler != null) {
            setVolumeJni(idxAndHandler.kMediaPlayerIdx, volume);
        }
    }

    /**
     * Returns -1 for an unregistered player; otherwise it returns whatever native reports.
     */
    static int getVolume(ZegoMediaPlayer mediaplayer) {
        IdxAndHandler idxAndHandler = mediaplayerToIdxAndEventhandler.get(mediaplayer);
        if (idxAndHandler != null) {
           return getVolumeJni(idxAndHandler.kMediaPlayerIdx);
        }
        return -1;
    }


    /**
     * The interval is passed through unchanged; no range is checked here.
     */
    static void setProgressInterval(ZegoMediaPlayer mediaplayer, long millisecond) {
        IdxAndHandler idxAndHandler = mediaplayerToIdxAndEventhandler.get(mediaplayer);
        if (idxAndHandler != null) {
            setProgressIntervalJni(idxAndHandler.kMediaPlayerIdx, millisecond);
        }
    }

    /**
     * Returns -1 for an unregistered player, the same fallback getCurrentProgress uses.
     */
    static long getTotalDuration(ZegoMediaPlayer mediaplayer) {
        IdxAndHandler idxAndHandler = mediaplayerToIdxAndEventhandler.get(mediaplayer);
        if (idxAndHandler != null) {
            return getTotalDurationJni(idxAndHandler.kMediaPlayerIdx);
        }
        return -1;
    }

    static long getCurrentProgress(ZegoMediaPlayer mediaplayer) {
        IdxAndHandler idxAndHandler = mediaplayerToIdxAndEventhandler.get(mediaplayer);
        if (idxAndHandler != null) {
            return getCurrentProgressJni(idxAndHandler.kMediaPlayerIdx);
        }
        return -1;
    }

    /**
     * A negative native index means creation failed, so null is returned and nothing is
     * registered. Otherwise a new player object is created, with an entry holding an empty seek
     * map, so later seekTo and destroy calls find a map to use.
     */
    public static ZegoMediaPlayer createMediaPlayer() {
        int index = createMediaPlayerJni();
        if (index >= 0) {
            ZegoMediaPlayer player = new ZegoMediaPlayer();
            IdxAndHandler idxAndHandler = new IdxAndHandler(index);
            idxAndHandler.seekToTimeCallbackHashMap = new HashMap<Integer, IZegoMediaPlayerSeekToCallback>();
            // Every native callback iterates the map under the class lock, so the put takes it too.
            synchronized (ZegoMediaPlayerJni.class) {
                mediaplayerToIdxAndEventhandler.put(player, idxAndHandler);
            }
            return player;
        } else {
            return null;
        }

    }

    /**
     * Matches by reference identity (==) while walking the entries, instead of by key lookup.
     * Every handler and pending seek callback is cleared, so no later native callback reaches
     * them. Pending seeks are dropped, not answered. Runnables already posted hold their own
     * references and still run.
     */
    static void destroyMediaPlayer(ZegoMediaPlayer mediaplayer) {

        synchronized (ZegoMediaPlayerJni.class) {

            for (Iterator<Map.Entry<ZegoMediaPlayer, IdxAndHandler>> it = mediaplayerToIdxAndEventhandler.entrySet().iterator(); it.hasNext(); ) {
                Map.Entry<ZegoMediaPlayer, IdxAndHandler> item = it.next();
                if (item.getKey() == mediaplayer) {
                    item.getValue().videoHandler = null;
                    item.getValue().audioHandler = null;
                    item.getValue().eventHandler = null;
                    item.getValue().loadResourceCallback = null;
                    for (Iterator<Map.Entry<Integer, IZegoMediaPlayerSeekToCallback>> itSeekToTimeCallbackHashMap = item.getValue().seekToTimeCallbackHashMap.entrySet().iterator();
                         itSeekToTimeCallbackHashMap.hasNext(); ) {
                        itSeekToTimeCallbackHashMap.next();
                        itSeekToTimeCallbackHashMap.remove();
                    }
                    item.getValue().seekToTimeCallbackHashMap = null;
                    int idx = item.getValue().kMediaPlayerIdx;
                    // The native destroy runs while the lock is held. A native callback arriving
                    // at the same time waits until the entry is gone and then finds no match.
                    destroyMediaPlayerJni(idx);

                    // Removing through the iterator is what allows the entry to be deleted during
                    // the loop without a ConcurrentModificationException.
                    it.remove();
                }
            }
        }
    }

    /**
     * Applies the same teardown as destroyMediaPlayer to every entry in turn, leaving the map
     * empty.
     */
    public static void destroyAllMediaPlayer() {

        synchronized (ZegoMediaPlayerJni.class) {

            for (Iterator<Map.Entry<ZegoMediaPlayer, IdxAndHandler>> it = mediaplayerToIdxAndEventhandler.entrySet().iterator(); it.hasNext(); ) {
                Map.Entry<ZegoMediaPlayer, IdxAndHandler> item = it.next();

                item.getValue().videoHandler = null;
                item.getValue().audioHandler = null;
                item.getValue().eventHandler = null;
                item.getValue().loadResourceCallback = null;
                for (Iterator<Map.Entry<Integer, IZegoMediaPlayerSeekToCallback>> itSeekToTimeCallbackHashMap = item.getValue().seekToTimeCallbackHashMap.entrySet().iterator();
                     itSeekToTimeCallbackHashMap.hasNext(); ) {
                    itSeekToTimeCallbackHashMap.next();
                    itSeekToTimeCallbackHashMap.remove();
                }
                item.getValue().seekToTimeCallbackHashMap = null;
                int idx = item.getValue().kMediaPlayerIdx;
                destroyMediaPlayerJni(idx);

                it.remove();
            }
        }
    }

    /**
     * Unlike the callbacks, this maps by comparing value() rather than by position. A native
     * number outside the four known values and an unregistered player both yield NO_PLAY, so it
     * never throws for an unknown state.
     */
    static ZegoMediaPlayerState getCurrentState(ZegoMediaPlayer mediaplayer) {
        IdxAndHandler idxAndHandler = mediaplayerToIdxAndEventhandler.get(mediaplayer);
        if (idxAndHandler != null) {
            int state = getCurrentStateJni(idxAndHandler.kMediaPlayerIdx);
            ZegoMediaPlayerState zegoMediaPlayerState;
            if (state == ZegoMediaPlayerState.NO_PLAY.value()) {
                zegoMediaPlayerState = ZegoMediaPlayerState.NO_PLAY;
            } else if (state == ZegoMediaPlayerState.PLAYING.value()) {
                zegoMediaPlayerState = ZegoMediaPlayerState.PLAYING;
            } else if (state == ZegoMediaPlayerState.PAUSING.value()) {
                zegoMediaPlayerState = ZegoMediaPlayerState.PAUSING;
            } else if (state == ZegoMediaPlayerState.PLAY_ENDED.value()) {
                zegoMediaPlayerState = ZegoMediaPlayerState.PLAY_ENDED;
            } else {
                zegoMediaPlayerState = ZegoMediaPlayerState.NO_PLAY;
            }
            return zegoMediaPlayerState;
        }
        return ZegoMediaPlayerState.NO_PLAY;
    }

    /**
     * Each native method takes the player index. The wrappers drop the int result except where it
     * carries a value: the getters, createMediaPlayerJni's index and seekToJni's sequence number.
     */
    static native int getCurrentStateJni(int index);

    static native int destroyMediaPlayerJni(int index);

    static native int createMediaPlayerJni();

    static native int startJni(int index);

    static native int stopJni(int index);

    static native int pauseJni(int index);

    static native int resumeJni(int index);

    static native int enableRepeatJni(int index, boolean enable);

    static native int enableAuxJni(int index, boolean enable);

    static native int muteLocalJni(int index, boolean mute);

    static native int setPlayerCanvasJni(int index, Object view, int viewMode, int backgroundColor);

    static native int setVolumeJni(int index, int volume);

    static native int setProgressIntervalJni(int index, long millisecond);

    static native long getTotalDurationJni(int index);

    static native long getCurrentProgressJni(int index);

    static native int seekToJni(int index, long millisecond);

    static native int loadResourceJni(int index, String path);

    /**
     * Argument order differs between the two data switches: flag then index here, and format,
     * flag, index for video.
     */
    static native int enableAudioDataJni(boolean enable, int index);

    static native int enableVideoDataJni(int frameFormat, boolean enable, int index);

    static native int getVolumeJni(int index);


    // Native player index together with the callbacks registered for that player
    static class IdxAndHandler {
        /**
         * Only the index is set at construction, so all handlers start null; createMediaPlayer
         * assigns the seek map right after.
         */
        IdxAndHandler(int idx) {
            kMediaPlayerIdx = idx;
        }

        IZegoMediaPlayerEventHandler eventHandler;
        IZegoMediaPlayerAudioHandler audioHandler;
        /**
         * Typed as Object because setVideoHandler accepts any object; it is only ever passed on to
         * ZegoCallbackHelpers.
         */
        Object videoHandler;
        IZegoMediaPlayerLoadResourceCallback loadResourceCallback;
        /**
         * Pending seek callbacks keyed by the native seq. The destroy methods empty it and then
         * set it to null.
         */
        HashMap<Integer, IZegoMediaPlayerSeekToCallback> seekToTimeCallbackHashMap;

        /**
         * Native player index from createMediaPlayerJni, assigned only in the constructor and used
         * as the match key by every callback.
         */
        int kMediaPlayerIdx;
    }
}
