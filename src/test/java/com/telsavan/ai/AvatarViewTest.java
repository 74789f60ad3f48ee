package com.telsavan.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.telsavan.host.Console;
import com.telsavan.host.StandInDriving;
import com.telsavan.host.StandInServers;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Base64;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AvatarViewTest {
    private static final String KIT = "call com.telsavan/avatar_kit ";
    private Console console;

    @Before
    public void boot() {
        StandInServers.start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        console = new Console(activity.getFlutterEngine(), activity, new PrintStream(new ByteArrayOutputStream()));
    }

    @Test
    public void userIdAndSessionTokenReachTheTelemetry() throws InterruptedException {
        console.handle(KIT + "setSessionToken {\"sessionToken\":\"tok-1\"}");
        assertEquals("reply null", console.awaitLine("reply", 5_000));
        console.handle(KIT + "setUserId {\"userId\":\"user-7\"}");
        assertEquals("reply null", console.awaitLine("reply", 5_000));
        console.handle(KIT + "initialize {\"appId\":\"app-1\",\"logLevel\":\"all\"}");
        assertEquals("reply null", console.awaitLine("reply", 10_000));
        awaitExport("/v1/logs", "user-7");
    }

    @Test
    public void viewSendsPcmAndPlaysTheFramesThatComeBack() {
        String view = openView("demo-view", "{}");
        console.handle("call " + view + " send {\"audio\":\"b64:" + pcm(16000, 1.0) + "\",\"end\":true}");
        String reply = console.awaitLine("reply", 10_000);
        assertTrue(reply, reply.matches("reply \"[0-9a-f-]{36}\""));
        assertEquals("event " + view + "/events {\"type\":\"onConversationState\",\"value\":\"playing\"}", console.awaitLine("event " + view + "/events {\"type\":\"onConversationState", 10_000));
        assertEquals("event " + view + "/events {\"type\":\"onConversationState\",\"value\":\"idle\"}", console.awaitLine("event " + view + "/events {\"type\":\"onConversationState", 10_000));
        StandInDriving.Session session = StandInDriving.sessions.get(StandInDriving.sessions.size() - 1);
        assertEquals("tok-view", session.headers.get("X-Session-Key"));
        assertEquals("demo-view", session.avatarId);
    }

    /** Initializes in direct mode, fetches the avatar into the cache and opens its view (id 1); returns the view's channel. */
    private String openView(String id, String audioFormat) {
        console.handle(KIT + "setSessionToken {\"sessionToken\":\"tok-view\"}");
        console.awaitLine("reply", 5_000);
        console.handle(KIT + "initialize {\"appId\":\"app-1\",\"drivingServiceMode\":\"direct\"}");
        console.awaitLine("reply", 10_000);
        console.handle(KIT + "fetchAvatar {\"id\":\"" + id + "\",\"forceRefresh\":false}");
        assertTrue(console.awaitLine("reply", 10_000).startsWith("reply {\"id\""));
        console.handle("view com.telsavan/avatar_view 1 {\"id\":\"" + id + "\",\"audioFormat\":" + audioFormat + "}");
        assertEquals("view com.telsavan/avatar_view 1 app.avatar.AvatarView", console.awaitLine("view", 10_000));
        console.handle("listen com.telsavan/avatar_view_1/events");
        return "com.telsavan/avatar_view_1";
    }

    /** [seconds] of a 440 Hz tone, 16-bit mono little-endian at [rate], base64. */
    static String pcm(int rate, double seconds) {
        byte[] out = new byte[(int) (rate * seconds) * 2];
        for (int i = 0; i < out.length / 2; i++) {
            short s = (short) (8000 * Math.sin(2 * Math.PI * 440 * i / rate));
            out[2 * i] = (byte) s;
            out[2 * i + 1] = (byte) (s >> 8);
        }
        return Base64.getEncoder().encodeToString(out);
    }

    private static StandInServers.Export awaitExport(String path, String text) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < deadline) {
            for (StandInServers.Export e : StandInServers.received(path)) if (e.contains(text)) return e;
            Thread.sleep(100);
        }
        throw new AssertionError("no " + path + " export with " + text);
    }
}
