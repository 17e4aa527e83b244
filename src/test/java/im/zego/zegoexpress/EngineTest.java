/*
 * Exercises the engine's single-instance lifecycle, its global config, the rule that only one
 * event handler is set at a time, and how failed calls surface through onDebugError and a toast.
 * Each test starts from the engine EngineTestBase creates for the test environment. A test may
 * destroy that engine and make another through createEngine, which records into the same shared
 * events list. Toasts are read through Robolectric's ShadowToast, and handler events in these
 * tests are seen only after the main looper is idled.
 */
package im.zego.zegoexpress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import im.zego.zegoexpress.callback.IZegoCustomVideoCaptureHandler;
import im.zego.zegoexpress.constants.ZegoLanguage;
import im.zego.zegoexpress.constants.ZegoPublishChannel;
import im.zego.zegoexpress.constants.ZegoScenario;
import im.zego.zegoexpress.constants.ZegoVideoBufferType;
import im.zego.zegoexpress.entity.ZegoCustomVideoCaptureConfig;
import im.zego.zegoexpress.entity.ZegoEngineConfig;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class EngineTest extends EngineTestBase {

    @Test
    public void engineLifecycle() {
        assertNotNull(engine);
        assertSame(engine, ZegoExpressEngine.getEngine());
        // While an engine exists, createEngine hands it back and ignores its arguments.
        assertSame(engine, ZegoExpressEngine.createEngine(99, "other", false, ZegoScenario.LIVE, null, null));

        List<String> completions = new ArrayList<>();
        // The completion has already run when destroyEngine returns, since the list is checked
        // without idling.
        ZegoExpressEngine.destroyEngine(() -> completions.add("destroyed"));
        assertEquals(List.of("destroyed"), completions);
        assertNull(ZegoExpressEngine.getEngine());

        // Creation throws with a null application context and returns null with app ID 0; neither
        // case leaves an engine behind.
        assertThrows(RuntimeException.class, () -> ZegoExpressEngine.createEngine(APP_ID, APP_SIGN, true, ZegoScenario.GENERAL, null, null));
        assertNull(ZegoExpressEngine.createEngine(0, APP_SIGN, true, ZegoScenario.GENERAL, RuntimeEnvironment.getApplication(), null));
        assertNull(ZegoExpressEngine.getEngine());

        // The no-argument destroyEngine also clears the single instance.
        assertNotNull(createEngine(true));
        ZegoExpressEngine.destroyEngine();
        assertNull(ZegoExpressEngine.getEngine());
    }

    @Test
    public void engineConfigSetsDebugReportsToastsAndCustomCapture() {
        // With success reporting on, uploadLog yields onDebugError with code 0.
        reportSuccesses();
        engine.uploadLog();
        assertReported("uploadLog");

        // Each setAdvancedConfig call builds a new config holding just one key. Here success
        // reports are switched off and test-environment toasts are suppressed, so the failed login
        // gives only the debug error line.
        setAdvancedConfig("enable_debug_error_always", "false");
        setAdvancedConfig("enable_toast_on_test_env", "false");
        engine.loginRoom(null, user("u1"));
        assertEvents("onDebugError 1002001 loginRoom");
        assertNull(ShadowToast.getLatestToast());

        ZegoExpressEngine.destroyEngine(null);
        // The custom capture config is set while no engine exists and takes effect in the engine
        // created next, so startPreview on MAIN reaches the capture handler's onStart.
        ZegoEngineConfig config = new ZegoEngineConfig();
        config.customVideoCaptureMainConfig = new ZegoCustomVideoCaptureConfig();
        config.customVideoCaptureMainConfig.bufferType = ZegoVideoBufferType.RAW_DATA;
        ZegoExpressEngine.setEngineConfig(config);
        engine = createEngine(true);
        engine.setCustomVideoCaptureHandler(new IZegoCustomVideoCaptureHandler() {
            @Override
            public void onStart(ZegoPublishChannel channel) {
                events.add("onStart " + channel);
            }
        });
        engine.startPreview(null);
        assertEvents("onStart MAIN");
        // Stopping ends the capture, so the next test starts without one outstanding.
        engine.stopPreview();
    }

    @Test
    public void getVersion() {
        assertFalse(ZegoExpressEngine.getVersion().isEmpty());
    }

    @Test
    public void eventHandlerGetsEventsOnTheMainLooper() {
        // loginRoom answers asynchronously, so nothing is recorded until assertEvents idles the
        // main looper.
        engine.loginRoom("room1", user("u1"));
        assertTrue(events.isEmpty());
        assertEvents("onRoomStateUpdate room1 CONNECTED 0 {}");

        // A second handler is refused while one is set, and the refusal is reported to the first.
        List<String> other = new ArrayList<>();
        engine.setEventHandler(new RecordingEventHandler(other));
        engine.logoutRoom("room1");
        assertEvents("onDebugError 1000008 setEventHandler", "onRoomStateUpdate room1 DISCONNECTED 0 {}");
        assertTrue(other.isEmpty());

        // Clearing the handler with null lets a new one be set. The room2 login event, queued
        // while no handler was set, goes to whichever handler is present when the looper runs it.
        engine.setEventHandler(null);
        engine.loginRoom("room2", user("u1"));
        engine.setEventHandler(new RecordingEventHandler(other));
        idle();
        assertEquals(List.of("onRoomStateUpdate room2 CONNECTED 0 {}"), other);

        // Events still queued when the engine goes, and events after it, reach nobody.
        other.clear();
        engine.logoutRoom("room2");
        ZegoExpressEngine.destroyEngine(null);
        ZegoExpressEngineJni.onRoomOnlineUserCountUpdate("room2", 3);
        idle();
        assertTrue(other.isEmpty());
    }

    @Test
    public void failedCallsReachOnDebugErrorAndTheToast() {
        // A null room ID fails with 1002001, and in the test environment the toast text names the
        // failing function.
        engine.loginRoom(null, user("u1"));
        assertEvents("onDebugError 1002001 loginRoom");
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("loginRoom"));

        reportSuccesses();
        // The reported success raises no toast, so the count stays at the single one from the
        // failed login.
        engine.setDebugVerbose(true, ZegoLanguage.CHINESE);
        assertReported("setDebugVerbose");
        assertEquals(1, ShadowToast.shownToastCount());

        // Outside the test environment a failure is reported without a toast.
        ZegoExpressEngine.destroyEngine(null);
        engine = createEngine(false);
        // An empty room ID fails with the same code as a null one.
        engine.loginRoom("", user("u1"));
        assertEvents("onDebugError 1002001 loginRoom");
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
