/*
 * Drives the native-to-Java entry points of ZegoExpressEngineJni directly, as the native engine
 * would, and checks through assertEvents that the handler installed by EngineTestBase gets the
 * matching callback with converted arguments. Enum values cross the boundary as ints: most come
 * from ordinal(), while engine, room, publisher and player states come from value(). Arrays come
 * out on the handler as lists. Each test makes all its calls first and checks afterwards, so the
 * recorded lines must match in both content and order once the main looper is idled.
 */
package im.zego.zegoexpress;

import im.zego.zegoexpress.constants.ZegoEngineState;
import im.zego.zegoexpress.constants.ZegoPlayerMediaEvent;
import im.zego.zegoexpress.constants.ZegoPlayerState;
import im.zego.zegoexpress.constants.ZegoPublisherState;
import im.zego.zegoexpress.constants.ZegoRemoteDeviceState;
import im.zego.zegoexpress.constants.ZegoRoomState;
import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.entity.ZegoPlayStreamQuality;
import im.zego.zegoexpress.entity.ZegoPublishStreamQuality;
import im.zego.zegoexpress.entity.ZegoReliableMessage;
import im.zego.zegoexpress.entity.ZegoRoomExtraInfo;
import im.zego.zegoexpress.entity.ZegoStream;
import im.zego.zegoexpress.entity.ZegoStreamRelayCDNInfo;
import im.zego.zegoexpress.entity.ZegoUser;

import java.util.HashMap;
import java.util.List;

import org.junit.Test;

/**
 * Events that only the native engine raises, delivered through the entry points it calls.
 */
public class EngineEventsTest extends EngineTestBase {

    @Test
    public void roomEvents() {
        // The user, stream and extra info objects are compared only through their string form, so
        // the same instances appear in the calls and in the expected lines.
        ZegoUser user = user("u2");
        ZegoStream stream = new ZegoStream();
        ZegoRoomExtraInfo extraInfo = new ZegoRoomExtraInfo();
        ZegoReliableMessage message = new ZegoReliableMessage();
        message.content = "hello";
        message.latestSeq = 7;
        // Update types cross as ordinals, and ADD.ordinal() here must come back as ADD on the
        // handler.
        ZegoExpressEngineJni.onRoomUserUpdate("room1", ZegoUpdateType.ADD.ordinal(), new ZegoUser[] {user});
        ZegoExpressEngineJni.onRoomOnlineUserCountUpdate("room1", 5);
        ZegoExpressEngineJni.onRoomStreamUpdate("room1", ZegoUpdateType.DELETE.ordinal(), new ZegoStream[] {stream});
        ZegoExpressEngineJni.onRoomStreamExtraInfoUpdate("room1", new ZegoStream[] {stream});
        ZegoExpressEngineJni.onRoomExtraInfoUpdate("room1", new ZegoRoomExtraInfo[] {extraInfo});
        // The handler records only the message's content and latestSeq, which gives "hello 7".
        ZegoExpressEngineJni.onRoomRecvReliableMessage("room1", message);
        ZegoExpressEngineJni.onRoomUpdateReliableMessageInfo("room1", "notice", 8);
        // An ArrayList and a List.of with the same elements print in the same bracketed form, so
        // the handler's lists can be compared with List.of here.
        assertEvents(
                "onRoomUserUpdate room1 ADD " + List.of(user),
                "onRoomOnlineUserCountUpdate room1 5",
                "onRoomStreamUpdate room1 DELETE " + List.of(stream),
                "onRoomStreamExtraInfoUpdate room1 " + List.of(stream),
                "onRoomExtraInfoUpdate room1 " + List.of(extraInfo),
                "onRoomRecvReliableMessage room1 hello 7",
                "onRoomUpdateReliableMessageInfo room1 notice 8");
    }

    @Test
    public void publisherAndPlayerEvents() {
        ZegoPublishStreamQuality publishQuality = new ZegoPublishStreamQuality();
        ZegoPlayStreamQuality playQuality = new ZegoPlayStreamQuality();
        ZegoStreamRelayCDNInfo relay = new ZegoStreamRelayCDNInfo();
        ZegoExpressEngineJni.onPublisherQualityUpdate("s1", publishQuality);
        // Some native names differ from the handler's: onPublisherRecvAudioFirstFrame arrives as
        // onPublisherCapturedAudioFirstFrame, and the video one arrives as
        // onPublisherCapturedVideoFirstFrame.
        ZegoExpressEngineJni.onPublisherRecvAudioFirstFrame();
        // The publish channel is an int index: 1 is expected as AUX, and the 0 on the next line as
        // MAIN.
        ZegoExpressEngineJni.onPublisherRecvVideoFirstFrame(1);
        ZegoExpressEngineJni.onPublisherVideoSizeChanged(640, 360, 0);
        ZegoExpressEngineJni.onPublisherRelayCDNStateUpdate("s1", new ZegoStreamRelayCDNInfo[] {relay});
        ZegoExpressEngineJni.onPlayerQualityUpdate("p1", playQuality);
        ZegoExpressEngineJni.onPlayerMediaEvent("p1", ZegoPlayerMediaEvent.VIDEO_BREAK_OCCUR.ordinal());
        ZegoExpressEngineJni.onPlayerRecvAudioFirstFrame("p1");
        ZegoExpressEngineJni.onPlayerRecvVideoFirstFrame("p1");
        ZegoExpressEngineJni.onPlayerRenderVideoFirstFrame("p1");
        ZegoExpressEngineJni.onPlayerVideoSizeChanged("p1", 320, 180);
        // The length argument 2 matches the array, and RecordingEventHandler.line prints the bytes
        // by content as [9, 8].
        ZegoExpressEngineJni.onPlayerRecvSEI("p1", new byte[] {9, 8}, 2);
        assertEvents(
                "onPublisherQualityUpdate s1 " + publishQuality,
                "onPublisherCapturedAudioFirstFrame",
                "onPublisherCapturedVideoFirstFrame AUX",
                "onPublisherVideoSizeChanged 640 360 MAIN",
                "onPublisherRelayCDNStateUpdate s1 " + List.of(relay),
                "onPlayerQualityUpdate p1 " + playQuality,
                "onPlayerMediaEvent p1 VIDEO_BREAK_OCCUR",
                "onPlayerRecvAudioFirstFrame p1",
                "onPlayerRecvVideoFirstFrame p1",
                "onPlayerRenderVideoFirstFrame p1",
                "onPlayerVideoSizeChanged p1 320 180",
                "onPlayerRecvSEI p1 [9, 8]");
    }

    @Test
    public void deviceEngineAndMixerEvents() {
        ZegoStreamRelayCDNInfo relay = new ZegoStreamRelayCDNInfo();
        // The single Integer-keyed level prints as {3=0.25} through HashMap's toString.
        HashMap<Integer, Float> levels = new HashMap<>();
        levels.put(3, 0.25f);
        ZegoExpressEngineJni.onRemoteCameraStateUpdate("p1", ZegoRemoteDeviceState.DISABLE.ordinal());
        // The native MIC spelling is delivered to onRemoteMicStateUpdate.
        ZegoExpressEngineJni.onRemoteMICStateUpdate("p1", ZegoRemoteDeviceState.MUTE.ordinal());
        ZegoExpressEngineJni.onDeviceError(1006001, "camera");
        // Engine state is passed by value() rather than ordinal(), like the room, publisher and
        // player states in the last test.
        ZegoExpressEngineJni.onEngineStateUpdate(ZegoEngineState.STOP.value());
        // The task ID comes last in the native call but is recorded first, right after the event
        // name.
        ZegoExpressEngineJni.onMixerRelayCDNStateUpdate(new ZegoStreamRelayCDNInfo[] {relay}, "task1");
        ZegoExpressEngineJni.onMixerSoundLevelUpdate(levels);
        assertEvents(
                "onRemoteCameraStateUpdate p1 DISABLE",
                "onRemoteMicStateUpdate p1 MUTE",
                "onDeviceError 1006001 camera",
                "onEngineStateUpdate STOP",
                "onMixerRelayCDNStateUpdate task1 " + List.of(relay),
                "onMixerSoundLevelUpdate {3=0.25}");
    }

    @Test
    public void stateDropsWithAnErrorAreReportedAndBadExtendedDataIsEmpty() {
        // Each state drop carries a nonzero error code, and the test expects an onDebugError line
        // naming the event before the state callback itself.
        ZegoExpressEngineJni.onRoomStateUpdate("room1", ZegoRoomState.DISCONNECTED.value(), 1002050, "{}");
        ZegoExpressEngineJni.onPublisherStateUpdate("s1", ZegoPublisherState.NO_PUBLISH.value(), 1003020, "{\"reason\":\"network\"}");
        // Extended data that is not JSON is expected as an empty JSONObject, printed {}, while the
        // valid JSON above passes through as given.
        ZegoExpressEngineJni.onPlayerStateUpdate("p1", ZegoPlayerState.NO_PLAY.value(), 1004020, "not json");
        assertEvents(
                "onDebugError 1002050 onRoomStateUpdate",
                "onRoomStateUpdate room1 DISCONNECTED 1002050 {}",
                "onDebugError 1003020 onPublisherStateUpdate",
                "onPublisherStateUpdate s1 NO_PUBLISH 1003020 {\"reason\":\"network\"}",
                "onDebugError 1004020 onPlayerStateUpdate",
                "onPlayerStateUpdate p1 NO_PLAY 1004020 {}");
    }
}
