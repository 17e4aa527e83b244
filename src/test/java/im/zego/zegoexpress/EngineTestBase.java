package im.zego.zegoexpress;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import im.zego.zegoexpress.constants.ZegoScenario;
import im.zego.zegoexpress.entity.ZegoEngineConfig;
import im.zego.zegoexpress.entity.ZegoUser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Creates an engine for each test, with a handler that records every event in events, and
 * destroys it after.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class EngineTestBase {
    /**
     * App ID 0 makes createEngine return null, so any non-zero ID serves here.
     */
    static final long APP_ID = 1234567L;
    static final String APP_SIGN = "app-sign";

    /** Events and callbacks, one line each, in the order they reached the app. */
    protected final List<String> events = new ArrayList<>();
    /**
     * Tests that destroy and recreate the engine store the new one here.
     */
    protected ZegoExpressEngine engine;

    @Before
    public void createEngine() {
        engine = createEngine(true);
    }

    @After
    public void destroyEngine() {
        // Engine config is static and outlives the engine, so both keys go back to their defaults
        // for the next test.
        ZegoExpressEngine.destroyEngine(null);
        setAdvancedConfig("enable_debug_error_always", "false");
        setAdvancedConfig("enable_toast_on_test_env", "true");
    }

    /**
     * Every engine records into the shared events list. A test that recreates the engine keeps one
     * list of lines.
     */
    ZegoExpressEngine createEngine(boolean isTestEnvironment) {
        return ZegoExpressEngine.createEngine(APP_ID, APP_SIGN, isTestEnvironment, ZegoScenario.GENERAL, RuntimeEnvironment.getApplication(), new RecordingEventHandler(events));
    }

    static void setAdvancedConfig(String key, String value) {
        ZegoEngineConfig config = new ZegoEngineConfig();
        config.advancedConfig = new HashMap<>();
        config.advancedConfig.put(key, value);
        ZegoExpressEngine.setEngineConfig(config);
    }

    /** From now on successful calls reach onDebugError too, with code 0. */
    static void reportSuccesses() {
        setAdvancedConfig("enable_debug_error_always", "true");
    }

    static ZegoUser user(String userID) {
        ZegoUser user = new ZegoUser();
        user.userID = userID;
        user.userName = "name of " + userID;
        return user;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until count lines are recorded, for answers from other threads. */
    void awaitEvents(int count) throws InterruptedException {
        // At most 200 rounds of 10 ms, about 2 s. It gives up silently, and the assertEvents after
        // it reports any lines that are missing.
        for (int i = 0; i < 200 && events.size() < count; i++) {
            Thread.sleep(10);
            idle();
        }
    }

    /** Idles the main looper, checks the lines recorded since the last check, and forgets them. */
    void assertEvents(String... expected) {
        idle();
        // Compared as lists, so both the order and the count of lines must match.
        assertEquals(Arrays.asList(expected), new ArrayList<>(events));
        // Cleared so the next check sees only lines recorded after this one.
        events.clear();
    }

    /** The onDebugError lines of successful calls, after reportSuccesses. */
    void assertReported(String... funcNames) {
        String[] expected = new String[funcNames.length];
        for (int i = 0; i < funcNames.length; i++) {
            // For example "setCaptureVolume" becomes "onDebugError 0 setCaptureVolume".
            expected[i] = "onDebugError 0 " + funcNames[i];
        }
        assertEvents(expected);
    }
}
