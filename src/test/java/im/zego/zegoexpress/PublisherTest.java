/*
 * Checks publishing and previews on the MAIN and AUX channels, per-channel video settings, the
 * audio config round trip, and the success reports or callbacks of the other publish calls. Calls
 * without a channel argument act on MAIN, as the stopPublishingStream and stopPreview pairs show.
 */
package im.zego.zegoexpress;

import static im.zego.zegoexpress.constants.ZegoPublishChannel.AUX;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import im.zego.zegoexpress.constants.ZegoAudioChannel;
import im.zego.zegoexpress.constants.ZegoAudioCodecID;
import im.zego.zegoexpress.constants.ZegoCapturePipelineScaleMode;
import im.zego.zegoexpress.constants.ZegoOrientation;
import im.zego.zegoexpress.constants.ZegoTrafficControlMinVideoBitrateMode;
import im.zego.zegoexpress.constants.ZegoVideoCodecID;
import im.zego.zegoexpress.constants.ZegoVideoMirrorMode;
import im.zego.zegoexpress.entity.ZegoAudioConfig;
import im.zego.zegoexpress.entity.ZegoCanvas;
import im.zego.zegoexpress.entity.ZegoVideoConfig;
import im.zego.zegoexpress.entity.ZegoWatermark;

import org.junit.Test;

public class PublisherTest extends EngineTestBase {

    @Test
    public void publishOnMainAndAux() {
        engine.startPublishingStream("s1");
        engine.startPublishingStream("s2", AUX);
        // Without a channel this stops MAIN, so s1 stops before s2.
        engine.stopPublishingStream();
        engine.stopPublishingStream(AUX);
        assertEvents("onPublisherStateUpdate s1 PUBLISHING 0 {}", "onPublisherStateUpdate s2 PUBLISHING 0 {}", "onPublisherStateUpdate s1 NO_PUBLISH 0 {}", "onPublisherStateUpdate s2 NO_PUBLISH 0 {}");

        // An empty stream ID fails with 1003001, reported under the name startPublish rather than
        // the method's full name.
        engine.startPublishingStream("");
        assertEvents("onDebugError 1003001 startPublish");
    }

    @Test
    public void streamExtraInfoCallbacks() {
        engine.setStreamExtraInfo("main info", errorCode -> events.add("main " + errorCode));
        engine.setStreamExtraInfo("aux info", AUX, errorCode -> events.add("aux " + errorCode));
        assertEvents("main 0", "aux 0");
    }

    @Test
    public void previewStartAndStop() {
        reportSuccesses();
        // A null canvas is reported as a success, just like a real one.
        engine.startPreview(null);
        engine.startPreview(new ZegoCanvas(), AUX);
        engine.stopPreview();
        engine.stopPreview(AUX);
        assertReported("startPreview", "startPreview", "stopPreview", "stopPreview");
    }

    @Test
    public void videoConfigPerChannelMirrorAndOrientation() {
        ZegoVideoConfig main = new ZegoVideoConfig();
        main.codecID = ZegoVideoCodecID.SVC;
        ZegoVideoConfig aux = new ZegoVideoConfig();
        engine.setVideoConfig(main);
        engine.setVideoConfig(aux, AUX);
        // For each channel, getVideoConfig returns the very object given to setVideoConfig.
        assertSame(main, engine.getVideoConfig());
        assertSame(aux, engine.getVideoConfig(AUX));

        reportSuccesses();
        // A null mirror mode and a null orientation still report code 0.
        engine.setVideoMirrorMode(null);
        engine.setVideoMirrorMode(ZegoVideoMirrorMode.BOTH_MIRROR, AUX);
        engine.setAppOrientation(null);
        engine.setAppOrientation(ZegoOrientation.ORIENTATION_90, AUX);
        assertReported("setVideoMirrorMode", "setVideoMirrorMode", "setAppOrientation", "setAppOrientation");
    }

    @Test
    public void audioConfigIsGivenBackAndResetByNull() {
        ZegoAudioConfig config = new ZegoAudioConfig();
        config.bitrate = 128;
        config.channel = ZegoAudioChannel.STEREO;
        config.codecID = ZegoAudioCodecID.LOW;
        engine.setAudioConfig(config);
        ZegoAudioConfig got = engine.getAudioConfig();
        // The fields are compared through their joined string form rather than through object
        // equality.
        assertEquals(RecordingEventHandler.line(128, ZegoAudioChannel.STEREO, ZegoAudioCodecID.LOW), RecordingEventHandler.line(got.bitrate, got.channel, got.codecID));

        // Passing null resets the config, which is expected to match a newly built ZegoAudioConfig
        // field by field.
        engine.setAudioConfig(null);
        ZegoAudioConfig reset = engine.getAudioConfig();
        ZegoAudioConfig defaults = new ZegoAudioConfig();
        assertEquals(RecordingEventHandler.line(defaults.bitrate, defaults.channel, defaults.codecID), RecordingEventHandler.line(reset.bitrate, reset.channel, reset.codecID));
    }

    @Test
    public void publishMuteVolumeAndTrafficControl() {
        reportSuccesses();
        engine.mutePublishStreamAudio(true);
        engine.mutePublishStreamVideo(true, AUX);
        engine.setCaptureVolume(80);
        // The second argument is a bitmask, and 1 | 2 is 3.
        engine.enableTrafficControl(true, 1 | 2);
        engine.setMinVideoBitrateForTrafficControl(100, ZegoTrafficControlMinVideoBitrateMode.ULTRA_LOW_FPS);
        // Five calls give only four lines, because setMinVideoBitrateForTrafficControl adds no
        // onDebugError line.
        assertReported("mutePublishStreamAudio", "mutePublishStreamVideo", "setCaptureVolume", "enableTrafficControl");
    }

    @Test
    public void publishCdnUrls() {
        // The host sits under the reserved .invalid domain, yet both callbacks still come back
        // with 0, in call order.
        engine.addPublishCdnUrl("s1", "rtmp://cdn.invalid/live/s1", errorCode -> events.add("add " + errorCode));
        engine.removePublishCdnUrl("s1", "rtmp://cdn.invalid/live/s1", errorCode -> events.add("remove " + errorCode));
        assertEvents("add 0", "remove 0");
    }

    @Test
    public void watermarkSeiEncoderAndScaleMode() {
        reportSuccesses();
        engine.setPublishWatermark(new ZegoWatermark(), true);
        // SEI sent on AUX is still reported under the name sendSEI.
        engine.sendSEI(new byte[] {1, 2}, AUX);
        engine.enableHardwareEncoder(true);
        engine.setCapturePipelineScaleMode(ZegoCapturePipelineScaleMode.POST);
        assertReported("setPublishWatermark", "sendSEI", "enableHardwareEncoder", "setCapturePipelineScaleMode");
    }
}
