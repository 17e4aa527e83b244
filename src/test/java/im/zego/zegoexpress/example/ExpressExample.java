/*
 * Walks through an app's use of the engine under Robolectric, which stands in for the Android
 * host. It creates the engine with a handler that prints room, publish, play and debug-error
 * events, then logs in, publishes and plays one stream, and sends a broadcast. Next it loads a
 * small temporary file into a media player and starts playback. Finally it stops the streams, logs
 * out and destroys the engine. After each step, idle drains the main looper so that callbacks
 * posted there run and print before the next call.
 */
package im.zego.zegoexpress.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import im.zego.zegoexpress.ZegoExpressEngine;
import im.zego.zegoexpress.ZegoMediaPlayer;
import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.callback.IZegoMediaPlayerEventHandler;
import im.zego.zegoexpress.constants.ZegoMediaPlayerState;
import im.zego.zegoexpress.constants.ZegoPlayerState;
import im.zego.zegoexpress.constants.ZegoPublisherState;
import im.zego.zegoexpress.constants.ZegoRoomState;
import im.zego.zegoexpress.constants.ZegoScenario;
import im.zego.zegoexpress.entity.ZegoUser;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * An app's use of the engine, run with Robolectric as the Android host: mvn -B -q test -Dtest=ExpressExample
 */
@RunWith(RobolectricTestRunner.class)
public class ExpressExample {

    @Test
    public void run() throws Exception {
        // Robolectric's Application serves as the Android context the engine is created with.
        Application application = RuntimeEnvironment.getApplication();
        ZegoExpressEngine engine = ZegoExpressEngine.createEngine(1234567L, "app-sign", true, ZegoScenario.GENERAL, application, new IZegoEventHandler() {
            @Override
            public void onRoomStateUpdate(String roomID, ZegoRoomState state, int errorCode, JSONObject extendedData) {
                System.out.println("room " + roomID + ": " + state + ", code " + errorCode);
            }

            @Override
            public void onPublisherStateUpdate(String streamID, ZegoPublisherState state, int errorCode, JSONObject extendedData) {
                System.out.println("publishing " + streamID + ": " + state + ", code " + errorCode);
            }

            @Override
            public void onPlayerStateUpdate(String streamID, ZegoPlayerState state, int errorCode, JSONObject extendedData) {
                System.out.println("playing " + streamID + ": " + state + ", code " + errorCode);
            }

            @Override
            public void onDebugError(int errorCode, String funcName, String info) {
                System.out.println("debug error " + errorCode + " in " + funcName + ": " + info);
            }
        });
        System.out.println("engine version " + ZegoExpressEngine.getVersion());

        ZegoUser user = new ZegoUser();
        user.userID = "user1";
        user.userName = "User One";
        engine.loginRoom("room1", user);
        // Without draining the looper, the room-state callback would stay queued and print out of
        // order.
        idle();

        engine.startPublishingStream("stream1");
        idle();
        // The player pulls the stream that this same engine just started publishing.
        engine.startPlayingStream("stream1", null);
        idle();

        engine.sendBroadcastMessage("room1", "hello", (errorCode, messageID) -> System.out.println("broadcast sent: code " + errorCode + ", message " + messageID));
        idle();

        // The file holds four arbitrary bytes; it only gives loadResource a real path to read.
        File media = File.createTempFile("example", ".mp3");
        try (FileOutputStream out = new FileOutputStream(media)) {
            out.write(new byte[] {1, 2, 3, 4});
        }
        ZegoMediaPlayer player = engine.createMediaPlayer();
        player.setEventHandler(new IZegoMediaPlayerEventHandler() {
            @Override
            public void onMediaPlayerStateUpdate(ZegoMediaPlayer mediaPlayer, ZegoMediaPlayerState state, int errorCode) {
                System.out.println("media player " + mediaPlayer.getIndex() + ": " + state + ", code " + errorCode);
            }
        });
        // A mutable holder the load callback can set, since the lambda cannot assign a local
        // variable.
        AtomicBoolean loaded = new AtomicBoolean();
        player.loadResource(media.getAbsolutePath(), errorCode -> {
            System.out.println("media loaded: code " + errorCode);
            loaded.set(true);
        });
        // The load answers from another thread; the result is posted to the main looper.
        for (int i = 0; i < 50 && !loaded.get(); i++) {
            // The wait is at most 50 rounds of 20 ms, about one second. Each round drains the
            // looper so the posted result can run. If the load never answers, the run goes on to
            // start the player anyway.
            Thread.sleep(20);
            idle();
        }
        player.start();
        idle();

        // Playing is stopped before publishing, and both stop before the logout. The idle after
        // them lets their state callbacks print before the engine is destroyed.
        engine.stopPlayingStream("stream1");
        engine.stopPublishingStream();
        engine.logoutRoom("room1");
        idle();
        ZegoExpressEngine.destroyEngine(() -> System.out.println("engine destroyed"));
        // The temporary file is deleted only after the player and engine are gone.
        media.delete();
    }

    /**
     * Runs every task queued on Robolectric's main looper, including callbacks the engine posts
     * there.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
