/*
 * Exercises room login and logout, room extra info, reliable messages and broadcast, barrage and
 * custom-command messaging against the engine that EngineTestBase supplies. Each test triggers
 * calls whose callbacks add text lines to the shared events list, then passes the expected lines
 * to assertEvents. The last test also calls the static ZegoExpressEngineJni callbacks directly,
 * standing in for the native side delivering incoming messages.
 */
package im.zego.zegoexpress;

import im.zego.zegoexpress.entity.ZegoBarrageMessageInfo;
import im.zego.zegoexpress.entity.ZegoBroadcastMessageInfo;
import im.zego.zegoexpress.entity.ZegoRoomConfig;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class RoomTest extends EngineTestBase {

    @Test
    public void loginAndLogout() {
        ZegoRoomConfig config = new ZegoRoomConfig();
        config.maxMemberCount = 10;
        config.isUserStatusNotify = true;
        engine.loginRoom("room1", user("u1"));
        engine.loginRoom("room2", user("u1"), config);
        // This join takes only a room ID and config, with no user argument.
        engine.loginMultiRoom("room3", config);
        engine.logoutRoom("room1");
        // Only room1 is logged out, so only room1 gets a DISCONNECTED line; room2 and room3 stay
        // connected.
        assertEvents("onRoomStateUpdate room1 CONNECTED 0 {}", "onRoomStateUpdate room2 CONNECTED 0 {}", "onRoomStateUpdate room3 CONNECTED 0 {}", "onRoomStateUpdate room1 DISCONNECTED 0 {}");
    }

    @Test
    public void roomExtraInfoCallback() {
        engine.setRoomExtraInfo("room1", "key", "value", errorCode -> events.add("extra info " + errorCode));
        assertEvents("extra info 0");
    }

    @Test
    @SuppressWarnings("deprecation")
    public void reliableMessages() {
        // Sent with sequence 4, the expected reply carries 5 as the latest sequence, and the
        // following get should return the same content and sequence.
        engine.sendReliableMessage("room1", "notice", "hello", 4, (errorCode, roomID, msgType, latestSeq) -> events.add(RecordingEventHandler.line("sent", errorCode, roomID, msgType, latestSeq)));
        engine.getReliableMessage("room1", "notice", (errorCode, roomID, message) -> events.add(RecordingEventHandler.line("got", errorCode, roomID, message.content, message.latestSeq)));
        assertEvents("sent 0 room1 notice 5", "got 0 room1 hello 5");
    }

    @Test
    public void messagesSentAndReceived() {
        // The message ID is reduced to a boolean so the expected text does not depend on its exact
        // value.
        engine.sendBroadcastMessage("room1", "hi all", (errorCode, messageID) -> events.add("broadcast " + errorCode + " " + (messageID > 0)));
        engine.sendBarrageMessage("room1", "wow", (errorCode, messageID) -> events.add("barrage " + errorCode + " " + !messageID.isEmpty()));
        // List.of gives an immutable list, so it is copied into an ArrayList for the call.
        engine.sendCustomCommand("room1", "cmd", new ArrayList<>(List.of(user("u2"))), errorCode -> events.add("command " + errorCode));
        assertEvents("broadcast 0 true", "barrage 0 true", "command 0");

        ZegoBroadcastMessageInfo broadcast = new ZegoBroadcastMessageInfo();
        ZegoBarrageMessageInfo barrage = new ZegoBarrageMessageInfo();
        ZegoExpressEngineJni.onIMRecvBroadcastMessage("room1", new ZegoBroadcastMessageInfo[] {broadcast});
        ZegoExpressEngineJni.onIMRecvBarrageMessage("room1", new ZegoBarrageMessageInfo[] {barrage});
        ZegoExpressEngineJni.onIMRecvCustomCommand("room1", user("u2"), "cmd");
        // The expected text embeds the same broadcast and barrage instances, so their string forms
        // match whatever the handler recorded for them.
        assertEvents("onIMRecvBroadcastMessage room1 " + List.of(broadcast), "onIMRecvBarrageMessage room1 " + List.of(barrage), "onIMRecvCustomCommand room1 u2 cmd");
    }
}
