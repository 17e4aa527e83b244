/*
 * Checks the engine's custom I/O paths: recording captured data, custom video render and capture,
 * custom audio processing, raw audio data callbacks and custom audio input and output. Most tests
 * set a handler that turns each callback into a text line in events. They then call
 * ZegoExpressEngineJni entry points with the plain ints and buffers the native side passes, so the
 * assertions show how those ints come back as enums and fields. The other tests switch on success
 * reports and list the names the engine calls report under.
 */
package im.zego.zegoexpress;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.graphics.SurfaceTexture;

import im.zego.zegoexpress.callback.IZegoAudioDataHandler;
import im.zego.zegoexpress.callback.IZegoCustomAudioProcessHandler;
import im.zego.zegoexpress.callback.IZegoCustomVideoCaptureHandler;
import im.zego.zegoexpress.callback.IZegoCustomVideoRenderHandler;
import im.zego.zegoexpress.callback.IZegoDataRecordEventHandler;
import im.zego.zegoexpress.constants.ZegoAudioChannel;
import im.zego.zegoexpress.constants.ZegoAudioSampleRate;
import im.zego.zegoexpress.constants.ZegoAudioSourceType;
import im.zego.zegoexpress.constants.ZegoDataRecordState;
import im.zego.zegoexpress.constants.ZegoDataRecordType;
import im.zego.zegoexpress.constants.ZegoPublishChannel;
import im.zego.zegoexpress.constants.ZegoVideoBufferType;
import im.zego.zegoexpress.constants.ZegoVideoEncodedFrameFormat;
import im.zego.zegoexpress.constants.ZegoVideoFlipMode;
import im.zego.zegoexpress.constants.ZegoVideoFrameFormat;
import im.zego.zegoexpress.constants.ZegoViewMode;
import im.zego.zegoexpress.entity.ZegoAudioFrameParam;
import im.zego.zegoexpress.entity.ZegoCustomAudioConfig;
import im.zego.zegoexpress.entity.ZegoCustomVideoCaptureConfig;
import im.zego.zegoexpress.entity.ZegoCustomVideoRenderConfig;
import im.zego.zegoexpress.entity.ZegoDataRecordConfig;
import im.zego.zegoexpress.entity.ZegoDataRecordProgress;
import im.zego.zegoexpress.entity.ZegoVideoEncodedFrameParam;
import im.zego.zegoexpress.entity.ZegoVideoFrameParam;

import java.nio.ByteBuffer;

import org.junit.Test;

public class CustomIOTest extends EngineTestBase {
    /**
     * Created once per test instance and never read by these tests, only passed along with
     * explicit lengths such as 64, 32 or 16.
     */
    private final ByteBuffer data = ByteBuffer.allocateDirect(64);

    @Test
    public void recordingCapturedData() {
        engine.setDataRecordEventHandler(new IZegoDataRecordEventHandler() {
            @Override
            public void onCapturedDataRecordStateUpdate(ZegoDataRecordState state, int errorCode, ZegoDataRecordConfig config, ZegoPublishChannel channel) {
                events.add(RecordingEventHandler.line("state", state, errorCode, config.filePath, config.recordType, channel));
            }

            @Override
            public void onCapturedDataRecordProgressUpdate(ZegoDataRecordProgress progress, ZegoDataRecordConfig config, ZegoPublishChannel channel) {
                events.add(RecordingEventHandler.line("progress", progress.duration, progress.currentFileSize, config.filePath, config.recordType, channel));
            }
        });
        ZegoDataRecordConfig config = new ZegoDataRecordConfig();
        config.filePath = "/sdcard/record.mp4";
        config.recordType = ZegoDataRecordType.ONLY_AUDIO;
        // Starting on AUX is expected to emit a RECORDING state at once with error 0, and stopping
        // emits SUCCESS; both carry the path and type set here.
        engine.startRecordingCapturedData(config, ZegoPublishChannel.AUX);
        // The native progress callback carries the record type and channel as value() ints, and
        // the handler gets them back as ONLY_AUDIO and AUX.
        ZegoExpressEngineJni.onCapturedDataRecordProgressUpdate(1000, 2048, config.filePath, ZegoDataRecordType.ONLY_AUDIO.value(), ZegoPublishChannel.AUX.value());
        engine.stopRecordingCapturedData(ZegoPublishChannel.AUX);
        assertEvents("state RECORDING 0 /sdcard/record.mp4 ONLY_AUDIO AUX", "progress 1000 2048 /sdcard/record.mp4 ONLY_AUDIO AUX", "state SUCCESS 0 /sdcard/record.mp4 ONLY_AUDIO AUX");

        // With a null config and channel the call is refused with debug error 1010001 under its
        // own name, and the record handler gets no line.
        engine.startRecordingCapturedData(null, null);
        assertEvents("onDebugError 1010001 startRecordingCapturedData");
    }

    @Test
    public void customVideoRenderGetsFrames() {
        engine.setCustomVideoRenderHandler(new IZegoCustomVideoRenderHandler() {
            @Override
            public void onCapturedVideoFrameRawData(ByteBuffer[] data, int[] dataLength, ZegoVideoFrameParam param, ZegoVideoFlipMode flipMode, ZegoPublishChannel channel) {
                events.add(RecordingEventHandler.line("captured", dataLength[0], param.format, param.width, param.height, param.strides[1], flipMode, channel));
            }

            @Override
            public void onRemoteVideoFrameEncodedData(ByteBuffer data, int dataLength, ZegoVideoEncodedFrameParam param, long referenceTimeMillisecond, String streamID) {
                events.add(RecordingEventHandler.line("encoded", dataLength, param.format, param.isKeyFrame, param.width, param.height, param.SEIDataLength, referenceTimeMillisecond, streamID));
            }

            @Override
            public void onCustomVideoRenderRemoteFrameData(ByteBuffer[] data, int[] dataLength, ZegoVideoFrameParam param, String streamID) {
                events.add(RecordingEventHandler.line("remote", dataLength[0], param.format, param.width, param.height, param.strides[0], streamID));
            }
        });
        ZegoCustomVideoRenderConfig config = new ZegoCustomVideoRenderConfig();
        config.bufferType = ZegoVideoBufferType.RAW_DATA;
        reportSuccesses();
        engine.enableCustomVideoRender(true, config);
        assertReported("enableCustomVideoRender");

        ByteBuffer[] planes = {data, data};
        // Captured NV12 frame of 8 by 4 pixels with two planes, lengths 32 and 16 and strides 8
        // and 4; format, flip and channel go as ordinal() ints, and the handler line prints
        // dataLength[0] as 32 and strides[1] as 4.
        ZegoExpressEngineJni.onCustomVideoRenderCapturedFrameData(planes, new int[] {32, 16}, new int[] {8, 4}, 8, 4, ZegoVideoFrameFormat.NV12.ordinal(), ZegoVideoFlipMode.Y_AXIS.ordinal(), ZegoPublishChannel.AUX.ordinal());
        // Remote BGRA32 frame of 4 by 3: 4 bytes per pixel gives a stride of 16, and 16 times 3
        // rows gives the length 48; the one-entry length and stride arrays describe only the first
        // of the two planes passed.
        ZegoExpressEngineJni.onCustomVideoRenderRemoteFrameData(planes, new int[] {48}, new int[] {16}, 4, 3, ZegoVideoFrameFormat.BGRA32.ordinal(), "p1");
        // The int ANNEXB.value() comes back as ANNEXB, the same buffer doubles as SEI with length
        // 5, and the reference time 99 and stream ID reach the handler unchanged.
        ZegoExpressEngineJni.onRemoteVideoFrameEncodedData(data, 64, ZegoVideoEncodedFrameFormat.ANNEXB.value(), true, 640, 360, data, 5, 99L, "p1");
        assertEvents("captured 32 NV12 8 4 4 Y_AXIS AUX", "remote 48 BGRA32 4 3 16 p1", "encoded 64 ANNEXB true 640 360 5 99 p1");
    }

    @Test
    public void customVideoCapture() {
        engine.setCustomVideoCaptureHandler(new IZegoCustomVideoCaptureHandler() {
            @Override
            public void onStart(ZegoPublishChannel channel) {
                events.add("onStart " + channel);
            }

            @Override
            public void onStop(ZegoPublishChannel channel) {
                events.add("onStop " + channel);
            }
        });
        ZegoCustomVideoCaptureConfig config = new ZegoCustomVideoCaptureConfig();
        config.bufferType = ZegoVideoBufferType.RAW_DATA;
        reportSuccesses();
        engine.enableCustomVideoCapture(true, config);
        assertReported("enableCustomVideoCapture");

        // Frame sends and their settings report failures only, even with success reports on.
        ZegoVideoFrameParam raw = new ZegoVideoFrameParam();
        raw.format = ZegoVideoFrameFormat.I420;
        ZegoVideoEncodedFrameParam encoded = new ZegoVideoEncodedFrameParam();
        encoded.format = ZegoVideoEncodedFrameFormat.AVCC;
        engine.sendCustomVideoCaptureRawData(data, 64, raw, 1L);
        engine.sendCustomVideoCaptureTextureData(3, 640, 360, 2.0);
        engine.sendCustomVideoCaptureEncodedData(data, 64, encoded, 3L, ZegoPublishChannel.AUX);
        engine.setCustomVideoCaptureFillMode(ZegoViewMode.ASPECT_FILL);
        engine.setCustomVideoCaptureFlipMode(ZegoVideoFlipMode.X_AXIS, ZegoPublishChannel.AUX);
        assertEvents();
        // From here the expected events hold only capture handler and publisher state lines, with
        // no report for startPreview, startPublishingStream or the stops.
        setAdvancedConfig("enable_debug_error_always", "false");

        // A stop that the native side repeats reaches the handler once.
        engine.startPreview(null);
        engine.startPublishingStream("s1");
        engine.stopPreview();
        engine.stopPublishingStream();
        ZegoExpressEngineJni.onCustomVideoCaptureWillStop(ZegoPublishChannel.MAIN.value());
        // onStart MAIN appears once although both preview and publishing start, and the publisher
        // lines carry stream s1, error 0 and an empty extra map.
        assertEvents("onStart MAIN", "onPublisherStateUpdate s1 PUBLISHING 0 {}", "onPublisherStateUpdate s1 NO_PUBLISH 0 {}", "onStop MAIN");

        SurfaceTexture texture = engine.getCustomVideoCaptureSurfaceTexture();
        assertNotNull(texture);
        // The overload without a channel returns the same SurfaceTexture as MAIN, while AUX gets a
        // separate one.
        assertSame(texture, engine.getCustomVideoCaptureSurfaceTexture(ZegoPublishChannel.MAIN));
        assertNotSame(texture, engine.getCustomVideoCaptureSurfaceTexture(ZegoPublishChannel.AUX));
    }

    @Test
    public void customAudioProcessingGetsAudio() {
        engine.setCustomAudioProcessHandler(new IZegoCustomAudioProcessHandler() {
            @Override
            public void onProcessCapturedAudioData(ByteBuffer data, int dataLength, ZegoAudioFrameParam param) {
                events.add(RecordingEventHandler.line("captured", dataLength, param.sampleRate));
            }

            @Override
            public void onProcessRemoteAudioData(ByteBuffer data, int dataLength, ZegoAudioFrameParam param, String streamID) {
                events.add(RecordingEventHandler.line("remote", dataLength, param.sampleRate, streamID));
            }
        });
        ZegoAudioFrameParam param = new ZegoAudioFrameParam();
        param.sampleRate = ZegoAudioSampleRate.RATE_16K;
        // Both handler lines show the RATE_16K set on this param, with lengths 32 and 16 given
        // apart from the 64-byte buffer.
        ZegoExpressEngineJni.onProcessCapturedAudioData(data, 32, param);
        ZegoExpressEngineJni.onProcessRemoteAudioData(data, 16, param, "p1");
        assertEvents("captured 32 RATE_16K", "remote 16 RATE_16K p1");
    }

    @Test
    public void audioDataCallbackGetsCapturedRemoteAndMixedAudio() {
        engine.setAudioDataHandler(new IZegoAudioDataHandler() {
            @Override
            public void onCapturedAudioData(ByteBuffer data, int dataLength, ZegoAudioFrameParam param) {
                events.add(RecordingEventHandler.line("captured", dataLength, param.sampleRate, param.channel));
            }

            @Override
            public void onRemoteAudioData(ByteBuffer data, int dataLength, ZegoAudioFrameParam param) {
                events.add(RecordingEventHandler.line("remote", dataLength, param.sampleRate, param.channel));
            }
        });
        reportSuccesses();
        // The mask joins 1, 2 and 4 into 7, and the test then feeds captured, remote and mixed
        // data; the call reports as enablePlaybackAudioData, and the null last argument is
        // accepted.
        engine.enableAudioDataCallback(true, 1 | 2 | 4, null);
        assertReported("enablePlaybackAudioData");

        // Native audio arrives as a sample rate in Hz and a channel count: 48000 and 2 become
        // RATE_48K and STEREO, and 16000 and 1 become RATE_16K and MONO.
        ZegoExpressEngineJni.onCapturedAudioData(data, 64, 48000, 2);
        ZegoExpressEngineJni.onRemoteAudioData(data, 32, 16000, 1);
        // Mixed audio is expected to reach onRemoteAudioData, so it shows as the third line, a
        // remote one, with 8000 becoming RATE_8K.
        ZegoExpressEngineJni.onMixedAudioData(data, 16, 8000, 1);
        assertEvents("captured 64 RATE_48K STEREO", "remote 32 RATE_16K MONO", "remote 16 RATE_8K MONO");
    }

    @Test
    public void customAudioIO() {
        reportSuccesses();
        ZegoCustomAudioConfig config = new ZegoCustomAudioConfig();
        config.sourceType = ZegoAudioSourceType.CUSTOM;
        engine.enableCustomAudioIO(true, config);
        // A null config is accepted for the AUX channel, and both enableCustomAudioIO calls report
        // under the same name.
        engine.enableCustomAudioIO(true, null, ZegoPublishChannel.AUX);
        ZegoAudioFrameParam param = new ZegoAudioFrameParam();
        param.sampleRate = ZegoAudioSampleRate.RATE_44K;
        param.channel = ZegoAudioChannel.STEREO;
        // Unlike the custom video frame sends, the PCM and AAC sends and the render fetch each
        // give a success report, even with a null argument before the channel in the AAC send.
        engine.sendCustomAudioCapturePCMData(data, 64, param);
        engine.sendCustomAudioCaptureAACData(data, 64, 2, 10L, null, ZegoPublishChannel.AUX);
        engine.fetchCustomAudioRenderPCMData(data, 64, param);
        assertReported("enableCustomAudioIO", "enableCustomAudioIO", "sendCustomAudioCapturePCMData", "sendCustomAudioCaptureAACData", "fetchCustomAudioRenderPCMData");
    }
}
