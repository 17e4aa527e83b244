/*
 * Checks the pool of media players the engine hands out, their playback state machine, and how
 * asynchronous answers and frame callbacks come back from the native side. Every test starts with
 * the player at index 0 from createPlayer, whose handler writes state, network and progress events
 * into the shared events list as lines carrying the player's index. Answers to loadResource and
 * seekTo arrive from another thread, so the tests poll with awaitEvents before checking. Handler
 * events wait for the main looper, while audio and video frames reach their handlers directly on
 * the calling thread.
 */
package im.zego.zegoexpress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import im.zego.zegoexpress.callback.IZegoMediaPlayerEventHandler;
import im.zego.zegoexpress.constants.ZegoMediaPlayerNetworkEvent;
import im.zego.zegoexpress.constants.ZegoMediaPlayerState;
import im.zego.zegoexpress.constants.ZegoVideoFrameFormat;

import java.io.File;
import java.nio.ByteBuffer;

import org.junit.Before;
import org.junit.Test;

public class MediaPlayerTest extends EngineTestBase {
    private ZegoMediaPlayer player;

    @Before
    public void createPlayer() {
        player = engine.createMediaPlayer();
        player.setEventHandler(new IZegoMediaPlayerEventHandler() {
            @Override
            public void onMediaPlayerStateUpdate(ZegoMediaPlayer mediaPlayer, ZegoMediaPlayerState state, int errorCode) {
                // Lines read like "state 0 PLAYING 0": the event, the player index, the state and
                // the error code.
                events.add(RecordingEventHandler.line("state", mediaPlayer.getIndex(), state, errorCode));
            }

            @Override
            public void onMediaPlayerNetworkEvent(ZegoMediaPlayer mediaPlayer, ZegoMediaPlayerNetworkEvent networkEvent) {
                events.add(RecordingEventHandler.line("network", mediaPlayer.getIndex(), networkEvent));
            }

            @Override
            public void onMediaPlayerPlayingProgress(ZegoMediaPlayer mediaPlayer, long millisecond) {
                events.add(RecordingEventHandler.line("progress", mediaPlayer.getIndex(), millisecond));
            }
        });
    }

    @Test
    public void playersAreLimitedAndFreedByDestroy() {
        // Indices 0 to 3 are handed out in order and a fifth request returns null, so the pool
        // holds four players.
        assertEquals(0, player.getIndex());
        for (int i = 1; i < 4; i++) {
            assertEquals(i, engine.createMediaPlayer().getIndex());
        }
        assertNull(engine.createMediaPlayer());

        // A destroyed player answers getVolume with -1, and its index goes to the next player
        // created.
        engine.destroyMediaPlayer(player);
        assertEquals(-1, player.getVolume());
        ZegoMediaPlayer reused = engine.createMediaPlayer();
        assertEquals(0, reused.getIndex());

        // Destroying the engine forgets every player, so an old one no longer reaches the player
        // that a new engine hands out at its index.
        ZegoExpressEngine.destroyEngine(null);
        engine = createEngine(true);
        ZegoMediaPlayer fresh = engine.createMediaPlayer();
        // The old handle at index 0 does not reach the new engine's player at that index, which
        // still reports the default volume of 100.
        reused.setVolume(10);
        assertEquals(100, fresh.getVolume());
    }

    @Test
    public void loadResourceReportsTheResult() throws Exception {
        // An empty temporary .mp4 file loads with error code 0 here. The callback comes from
        // another thread, hence awaitEvents before the check.
        File media = File.createTempFile("media", ".mp4");
        player.loadResource(media.getAbsolutePath(), errorCode -> events.add("load " + errorCode));
        awaitEvents(1);
        assertEvents("load 0");
        media.delete();
    }

    @Test
    public void playbackStatesSeekAndVolume() throws Exception {
        player.start();
        player.pause();
        // getCurrentState changes at once, while the state events are delivered only when
        // assertEvents idles the looper.
        assertEquals(ZegoMediaPlayerState.PAUSING, player.getCurrentState());
        player.resume();
        player.stop();
        assertEvents("state 0 PLAYING 0", "state 0 PAUSING 0", "state 0 PLAYING 0", "state 0 NO_PLAY 0");
        assertEquals(ZegoMediaPlayerState.NO_PLAY, player.getCurrentState());

        // After the asynchronous answer, the progress reads the requested 1500 ms, while the total
        // duration stays 0 because no resource was loaded.
        player.seekTo(1500, errorCode -> events.add("seek " + errorCode));
        awaitEvents(1);
        assertEvents("seek 0");
        assertEquals(1500, player.getCurrentProgress());
        assertEquals(0, player.getTotalDuration());

        // A new player starts at volume 100.
        assertEquals(100, player.getVolume());
        player.setVolume(40);
        assertEquals(40, player.getVolume());
    }

    @Test
    public void playersWithSeeksPendingAreDestroyed() throws Exception {
        // Destroyed before the native answer: the player's index is freed.
        player.seekTo(500, errorCode -> events.add("seek " + errorCode));
        // Destroying the player right after the seek frees index 0 at once for the next player.
        engine.destroyMediaPlayer(player);
        ZegoMediaPlayer second = engine.createMediaPlayer();
        assertEquals(0, second.getIndex());

        // Destroyed after the native answer but before the main looper delivers it.
        idle();
        second.seekTo(700, errorCode -> events.add("seek " + errorCode));
        // Waits up to 200 rounds of 10 ms, about two seconds, until the main looper has a message
        // pending, meaning the native answer to this seek has been posted.
        for (int i = 0; i < 200 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            Thread.sleep(10);
        }
        // Across the two seeks, the test expects a single "seek 0" line.
        engine.destroyMediaPlayer(second);
        assertEvents("seek 0");

        // Destroying the engine with a seek pending frees every player.
        engine.createMediaPlayer().seekTo(900, errorCode -> events.add("seek " + errorCode));
        // The new engine's first player gets index 0 again, even though a seek was still pending
        // when the old engine was destroyed.
        ZegoExpressEngine.destroyEngine(null);
        engine = createEngine(true);
        assertEquals(0, engine.createMediaPlayer().getIndex());
    }

    @Test
    public void frameAndProgressEventsReachTheirHandlers() {
        player.setAudioHandler((mediaPlayer, data, dataLength, param) -> events.add(RecordingEventHandler.line("audio", dataLength, param.sampleRate, param.channel)));
        player.setVideoHandler((mediaPlayer, data, dataLength, param) -> events.add(RecordingEventHandler.line("video", dataLength[0], param.format, param.width, param.height, param.strides[0])), ZegoVideoFrameFormat.NV21);
        // Progress and network callbacks name the player by index 0, and the network event crosses
        // as an ordinal.
        ZegoMediaPlayerJni.onMediaPlayerPlayingProgressCallback(0, 2000);
        ZegoMediaPlayerJni.onMediaPlayerNetWorkEventCallback(ZegoMediaPlayerNetworkEvent.BUFFER_BEGIN.ordinal(), 0);
        // The values 2 and 44100 come back on the audio handler as STEREO and RATE_44K.
        ZegoMediaPlayerJni.onMediaPlayerAudioHandlerCallback(0, ByteBuffer.allocateDirect(16), 16, 2, 44100);
        // The arguments are index 0, one plane of length 8 with stride 4, the format as an
        // ordinal, then width 4 and height 2, which gives "video 8 NV21 4 2 4".
        ZegoMediaPlayerJni.onMediaPlayerVideoHandlerCallback(0, new ByteBuffer[] {ByteBuffer.allocateDirect(8)}, new int[] {8}, new int[] {4}, ZegoVideoFrameFormat.NV21.ordinal(), 4, 2);
        // Frames are handed over on the native thread; events wait for the main looper.
        assertEquals(2, events.size());
        assertEvents("audio 16 RATE_44K STEREO", "video 8 NV21 4 2 4", "progress 0 2000", "network 0 BUFFER_BEGIN");

        engine.destroyMediaPlayer(player);
        // Once the player at index 0 is destroyed, progress and audio callbacks for that index
        // reach no handler, so nothing is recorded.
        ZegoMediaPlayerJni.onMediaPlayerPlayingProgressCallback(0, 3000);
        ZegoMediaPlayerJni.onMediaPlayerAudioHandlerCallback(0, ByteBuffer.allocateDirect(16), 16, 2, 44100);
        assertEvents();
    }
}
