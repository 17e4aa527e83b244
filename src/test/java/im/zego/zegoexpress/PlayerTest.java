/*
 * Checks starting and stopping played streams, the success reports of per-stream and decoder
 * settings, and the two mixer task callbacks, all through the lines EngineTestBase records.
 */
package im.zego.zegoexpress;

import im.zego.zegoexpress.constants.ZegoPlayerVideoLayer;
import im.zego.zegoexpress.entity.ZegoCanvas;
import im.zego.zegoexpress.entity.ZegoMixerTask;
import im.zego.zegoexpress.entity.ZegoPlayerConfig;

import org.junit.Test;

public class PlayerTest extends EngineTestBase {

    @Test
    public void playStreams() {
        ZegoPlayerConfig config = new ZegoPlayerConfig();
        config.videoLayer = ZegoPlayerVideoLayer.BASE;
        engine.startPlayingStream("p1", new ZegoCanvas());
        engine.startPlayingStream("p2", null, config);
        engine.stopPlayingStream("p1");
        // An empty stream ID fails with 1004001 and produces no state event.
        engine.startPlayingStream("", null);
        assertEvents("onPlayerStateUpdate p1 PLAYING 0 {}", "onPlayerStateUpdate p2 PLAYING 0 {}", "onPlayerStateUpdate p1 NO_PLAY 0 {}", "onDebugError 1004001 startPlayingStream");

        reportSuccesses();
        engine.setPlayVolume("p2", 50);
        engine.mutePlayStreamAudio("p2", true);
        engine.mutePlayStreamVideo("p2", true);
        engine.enableHardwareDecoder(true);
        engine.enableCheckPoc(false);
        // One line per call, in call order, each with code 0.
        assertReported("setPlayVolume", "mutePlayStreamAudio", "mutePlayStreamVideo", "enableHardwareDecoder", "enableCheckPoc");
    }

    @Test
    public void mixerStartAndStop() {
        ZegoMixerTask task = new ZegoMixerTask();
        // Both answers arrive in call order once the main looper idles, and the start callback's
        // extended data has length 0.
        engine.startMixerTask(task, (errorCode, extendedData) -> events.add("start " + errorCode + " " + extendedData.length()));
        engine.stopMixerTask(task, errorCode -> events.add("stop " + errorCode));
        assertEvents("start 0 0", "stop 0");
    }
}
