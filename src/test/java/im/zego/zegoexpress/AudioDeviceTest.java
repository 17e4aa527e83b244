/*
 * Drives the engine's audio device, monitor, processing, effect and mixing calls. Each test checks
 * one of three things: the mute states read back, the names calls report under once success
 * reports are on, or the events the handler sees. Those events come from tests that invoke
 * ZegoExpressEngineJni callbacks directly, as the native side would. Report names can differ from
 * the Java method names, so each expected list pins the name each call reports under, in call
 * order.
 */
package im.zego.zegoexpress;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import im.zego.zegoexpress.constants.ZegoAECMode;
import im.zego.zegoexpress.constants.ZegoANSMode;
import im.zego.zegoexpress.constants.ZegoPublishChannel;
import im.zego.zegoexpress.constants.ZegoVolumeType;
import im.zego.zegoexpress.entity.ZegoAudioMixingData;
import im.zego.zegoexpress.entity.ZegoBeautifyOption;
import im.zego.zegoexpress.entity.ZegoReverbParam;
import im.zego.zegoexpress.entity.ZegoVoiceChangerParam;

import java.util.HashMap;

import org.junit.Test;

/**
 * engine, events, reportSuccesses, assertReported and assertEvents are not declared here and come
 * from EngineTestBase.
 */
public class AudioDeviceTest extends EngineTestBase {

    @Test
    @SuppressWarnings("deprecation")
    public void devices() {
        engine.muteMicrophone(true);
        assertTrue(engine.isMicrophoneMuted());
        engine.muteSpeaker(true);
        assertTrue(engine.isSpeakerMuted());
        // Turning audio output back on clears the speaker mute set just above, which the next
        // assertion expects.
        engine.muteAudioOutput(false);
        assertFalse(engine.isSpeakerMuted());

        reportSuccesses();
        engine.enableAudioCaptureDevice(false);
        engine.setBuiltInSpeakerOn(true);
        engine.enableCamera(false);
        engine.enableCamera(true, ZegoPublishChannel.AUX);
        engine.useFrontCamera(true);
        engine.useFrontCamera(false, ZegoPublishChannel.AUX);
        // enableAudioCaptureDevice reports as enableCaptureDevice, and each overload, with or
        // without a channel, reports under a single name.
        assertReported("enableCaptureDevice", "setBuiltInSpeakerOn", "enableCamera", "enableCamera", "useFrontCamera", "useFrontCamera");
    }

    @Test
    public void soundLevelAndSpectrumMonitors() {
        reportSuccesses();
        engine.startSoundLevelMonitor();
        engine.startAudioSpectrumMonitor();
        engine.stopSoundLevelMonitor();
        engine.stopAudioSpectrumMonitor();
        // The spectrum monitor calls report under FrequencySpectrum names, not AudioSpectrum ones.
        assertReported("startSoundLevelMonitor", "startFrequencySpectrumMonitor", "stopSoundLevelMonitor", "stopFrequencySpectrumMonitor");

        HashMap<String, Float> levels = new HashMap<>();
        levels.put("p1", 42.5f);
        float[] spectrum = {1f, 2f};
        HashMap<String, float[]> spectrums = new HashMap<>();
        spectrums.put("p1", spectrum);
        ZegoExpressEngineJni.onCapturedSoundLevelUpdate(12.5f);
        ZegoExpressEngineJni.onPlayerSoundLevelUpdate(levels);
        ZegoExpressEngineJni.onCapturedFrequencySpectrumUpdate(spectrum);
        ZegoExpressEngineJni.onPlayerFrequencySpectrumUpdate(spectrums);
        // A float[] held in a map prints as its identity, not its values, so the remote spectrum
        // line is built from spectrums itself instead of being written out; the player callbacks
        // surface as onRemote events.
        assertEvents("onCapturedSoundLevelUpdate 12.5", "onRemoteSoundLevelUpdate {p1=42.5}", "onCapturedAudioSpectrumUpdate [1.0, 2.0]", "onRemoteAudioSpectrumUpdate " + spectrums);
    }

    @Test
    public void headphoneMonitor() {
        reportSuccesses();
        engine.enableHeadphoneMonitor(true);
        engine.setHeadphoneMonitorVolume(60);
        assertReported("enableHeadphoneMonitor", "setHeadphoneMonitorVolume");
    }

    @Test
    public void echoGainAndNoiseProcessing() {
        reportSuccesses();
        engine.enableAEC(true);
        engine.enableHeadphoneAEC(true);
        engine.setAECMode(ZegoAECMode.SOFT);
        engine.enableAGC(true);
        engine.enableANS(true);
        engine.setANSMode(ZegoANSMode.AGGRESSIVE);
        // enableHeadphoneAEC reports under enableAECWhenHeadsetDetected.
        assertReported("enableAEC", "enableAECWhenHeadsetDetected", "setAECMode", "enableAGC", "enableANS", "setANSMode");
    }

    @Test
    public void audioEffectsAndBeautify() {
        reportSuccesses();
        engine.setAudioEqualizerGain(0, 3f);
        engine.setVoiceChangerParam(new ZegoVoiceChangerParam());
        engine.setReverbParam(new ZegoReverbParam());
        engine.enableVirtualStereo(true, 90);
        engine.enableBeautify(1);
        engine.setBeautifyOption(new ZegoBeautifyOption(), ZegoPublishChannel.AUX);
        assertReported("setAudioEqualizerGain", "setVoiceChangerParam", "setReverbParam", "enableVirtualStereo", "enableBeautify", "setBeautifyOption");

        // A null param is refused before the native layer, under its own call's name.
        engine.setVoiceChangerParam(null);
        engine.setReverbParam(null);
        assertEvents("onDebugError 1007007 setVoiceChangerParam", "onDebugError 1007006 setReverbParam");
    }

    @Test
    public void audioMixing() {
        // With no mixing handler set, the copy callback returns null; the handler set next returns
        // the same data object for a requested length of 960 and null for any other length.
        assertNull(ZegoExpressEngineJni.onAudioMixingCopyData(960));
        ZegoAudioMixingData data = new ZegoAudioMixingData();
        engine.setAudioMixingHandler(expectedDataLength -> expectedDataLength == 960 ? data : null);
        assertSame(data, ZegoExpressEngineJni.onAudioMixingCopyData(960));

        reportSuccesses();
        engine.enableAudioMixing(true);
        engine.muteLocalAudioMixing(true);
        engine.setAudioMixingVolume(70);
        engine.setAudioMixingVolume(30, ZegoVolumeType.REMOTE);
        // Both setAudioMixingVolume overloads report under one name.
        assertReported("enableAudioMixing", "muteLocalAudioMixing", "setAudioMixingVolume", "setAudioMixingVolume");
    }
}
