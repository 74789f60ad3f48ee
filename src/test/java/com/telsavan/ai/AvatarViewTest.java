/*
 * Tests AvatarView sessions through Console against MainActivity, covering audio sending, playback
 * state events, the Opus uplink, errors, timeouts, backend mode and telemetry. openView sets a
 * session token, initializes in direct mode, fetches the avatar and opens view 1, so each test
 * starts with a cached avatar and a listened event channel. StandInDriving records every driving
 * session, with its headers and received protobuf messages, and received and lastSession read
 * those records back. StandInDriving.confirm and AvatarSDK's configuration are process-wide and
 * are restored in finally blocks.
 */
package com.telsavan.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ai.vallavex.avatarkit.model.driveningress.v2.AudioFormat;
import ai.vallavex.avatarkit.model.driveningress.v2.Message;
import app.avatar.AvatarSDK;
import app.avatar.Configuration;
import app.avatar.DrivingServiceMode;
import com.telsavan.host.Console;
import com.telsavan.host.StandInDriving;
import com.telsavan.host.StandInServers;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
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
        // This Console is also given the activity, which lets it create platform views through
        // "view" commands.
        console = new Console(activity.getFlutterEngine(), activity, new PrintStream(new ByteArrayOutputStream()));
    }

    @Test
    public void userIdAndSessionTokenReachTheTelemetry() throws InterruptedException {
        // Session token and user id are set before initialize; the test only needs user-7 to
        // appear in some exported log.
        console.handle(KIT + "setSessionToken {\"sessionToken\":\"tok-1\"}");
        assertEquals("reply null", console.awaitLine("reply", 5_000));
        console.handle(KIT + "setUserId {\"userId\":\"user-7\"}");
        assertEquals("reply null", console.awaitLine("reply", 5_000));
        console.handle(KIT + "initialize {\"appId\":\"app-1\",\"logLevel\":\"all\"}");
        assertEquals("reply null", console.awaitLine("reply", 10_000));
        awaitExport("/v1/logs", "user-7");
    }

    @Test
    public void viewSendsPcmAndPlaysTheFramesThatComeBack() throws InterruptedException {
        // With the Opus uplink off, the PCM is sent to the driving service as raw bytes.
        String view = openView("demo-view", "{\"opusUplinkEnabled\":false}");
        console.handle("call " + view + " send {\"audio\":\"b64:" + pcm(16000, 1.0) + "\",\"end\":true}");
        String reply = console.awaitLine("reply", 10_000);
        // send replies with a 36-character conversation id in quotes.
        assertTrue(reply, reply.matches("reply \"[0-9a-f-]{36}\""));
        awaitEvent(view, "onConversationState\",\"value\":\"playing\"");
        awaitEvent(view, "onConversationState\",\"value\":\"idle\"");
        assertTrue(awaitEvent(view, "onFrameRateInfo").contains("\"productionFps\":"));
        awaitExport("/v1/logs", "playback_quality");
        // The conversation's playback trace is reported once: one span named "playback" (protobuf field 5, length 8).
        String conversationId = reply.substring(7, 43);
        awaitExport("/v1/traces", conversationId);
        // Waits 2 s after the first matching trace so that a later duplicate export would also be
        // counted.
        Thread.sleep(2_000);
        int playbackSpans = 0;
        for (StandInServers.Export e : StandInServers.received("/v1/traces")) {
            // ISO-8859-1 maps each byte to one char. "\\*\b" matches the tag of field 5 with wire
            // type 2 and the length byte 8 that come before "playback". Splitting with limit -1
            // keeps trailing empties, so parts minus one is the number of occurrences.
            if (e.contains(conversationId)) playbackSpans += new String(e.body, StandardCharsets.ISO_8859_1).split("\\*\bplayback", -1).length - 1;
        }
        assertEquals(1, playbackSpans);
        StandInDriving.Session session = lastSession();
        // The token set in openView reaches the driving service as the X-Session-Key header.
        assertEquals("tok-view", session.headers.get("X-Session-Key"));
        assertEquals("demo-view", session.avatarId);
        // Message 0 configures the session, so the audio is message 1. One second of 16 kHz 16-bit
        // mono is 16000 × 2 = 32000 bytes.
        Message audio = received(session, 1);
        assertEquals(32000, audio.getClientAudioInput().getAudio().size());
        assertTrue(audio.getClientAudioInput().getEnd());
        // No id and no asset: the placeholder.
        console.handle("view com.telsavan/avatar_view 2 {}");
        assertEquals("view com.telsavan/avatar_view 2 android.view.View", console.awaitLine("view", 5_000));
    }

    @Test
    public void opusUplinkThenInterruptAndDispose() {
        // Three seconds at 16000 Hz with the Opus uplink on and end false.
        String view = openView("demo-opus", "{\"sampleRate\":16000,\"opusUplinkEnabled\":true}");
        console.handle("call " + view + " send {\"audio\":\"b64:" + pcm(16000, 3.0) + "\",\"end\":false}");
        awaitEvent(view, "onConversationState\",\"value\":\"playing\"");
        // Waits for the quoted conversation id; its value is not checked here.
        console.awaitLine("reply \"", 10_000);
        StandInDriving.Session session = lastSession();
        assertEquals(AudioFormat.AUDIO_FORMAT_OGG_OPUS, received(session, 0).getClientConfigureSession().getAudioFormat());
        // Uplink audio is Ogg-wrapped, so the first audio payload begins with the "OggS" page
        // marker.
        assertEquals("OggS", received(session, 1).getClientAudioInput().getAudio().toStringUtf8().substring(0, 4));
        console.handle("call " + view + " interrupt");
        awaitEvent(view, "onConversationState\",\"value\":\"idle\"");
        console.handle("call " + view + " dispose");
        assertEquals("reply null", console.awaitLine("reply null", 10_000));
        console.handle("call " + view + " send {\"audio\":\"b64:" + pcm(16000, 0.1) + "\",\"end\":true}");
        // After dispose, send still replies, but with an empty conversation id.
        assertEquals("reply \"\"", console.awaitLine("reply \"", 10_000));
    }

    @Test
    public void unsupportedOpusInputIsRejected() {
        String view = openView("demo-reject", "{\"inputAudioFormat\":\"opus\"}");
        // These bytes are not Opus data, so the view reports the unsupported input through
        // onError. send still returns a conversation id.
        console.handle("call " + view + " send {\"audio\":\"b64:" + Base64.getEncoder().encodeToString("RIFF....WAVE".getBytes()) + "\",\"end\":true}");
        assertTrue(awaitEvent(view, "onError").contains("Unsupported Opus input"));
        assertTrue(console.awaitLine("reply", 10_000).matches("reply \"[0-9a-f-]{36}\""));
    }

    @Test
    public void serverErrorReachesOnErrorAndPlaybackFallsBack() {
        String view = openView("demo-error", "{\"opusUplinkEnabled\":false}");
        // An odd byte count is malformed PCM to the driving service.
        byte[] odd = Arrays.copyOf(Base64.getDecoder().decode(pcm(16000, 1.0)), 32001);
        console.handle("call " + view + " send {\"audio\":\"b64:" + Base64.getEncoder().encodeToString(odd) + "\",\"end\":true}");
        // The audio plays locally whatever the service answers.
        awaitEvent(view, "onConversationState\",\"value\":\"playing\"");
        assertTrue(awaitEvent(view, "onError").contains("malformed PCM"));
    }

    @Test
    public void unconfirmedConnectionTimesOut() {
        // When confirm is false, StandInDriving never confirms the session; the flag is restored
        // in finally because later tests need confirmation.
        StandInDriving.confirm = false;
        try {
            String view = openView("demo-timeout", "{}");
            // Strips the event prefix so that the whole JSON payload is compared exactly.
            assertEquals("{\"type\":\"onConnectionState\",\"value\":\"failed\",\"errorMessage\":\"Connection timeout\"}",
                awaitEvent(view, "onConnectionState\",\"value\":\"failed\",\"errorMessage\":\"Connection timeout").substring(("event " + view + "/events ").length()));
        } finally {
            StandInDriving.confirm = true;
        }
    }

    @Test
    public void backendModeYieldAudioDataPlaysWithoutTheDrivingSocket() {
        // The SDK initializes once a process (and the JNI stand-in binds to one sandbox), so this test switches the
        // initialized SDK to backend mode for its own duration.
        console.handle(KIT + "initialize {\"appId\":\"app-1\",\"drivingServiceMode\":\"direct\"}");
        console.awaitLine("reply", 10_000);
        Configuration direct = AvatarSDK.INSTANCE.getConfig();
        // Copies the current configuration with only the driving mode changed to BACKEND, and
        // restores the original in finally.
        AvatarSDK.INSTANCE.setConfig(new Configuration(direct.getRegion(), DrivingServiceMode.BACKEND, direct.getLogLevel(), direct.getRenderQuality(), direct.getExtraParams()));
        try {
            String view = openView("demo-backend", "{}");
            console.handle("call " + view + " yieldAudioData {\"audio\":\"b64:" + pcm(16000, 1.0) + "\",\"end\":true}");
            String reply = console.awaitLine("reply", 10_000);
            assertTrue(reply, reply.matches("reply \"[0-9a-f-]{36}\""));
            awaitEvent(view, "onConversationState\",\"value\":\"playing\"");
            awaitEvent(view, "onConversationState\",\"value\":\"idle\"");
            // In backend mode, yieldAudioData plays the audio without opening any driving session
            // for this avatar.
            assertTrue(StandInDriving.sessions.stream().noneMatch(s -> s.avatarId.equals("demo-backend")));
        } finally {
            AvatarSDK.INSTANCE.setConfig(direct);
        }
    }

    private String awaitEvent(String view, String text) {
        // Events arrive as "event <view>/events <json>" lines starting with the type; the timeout
        // is 20 s.
        return console.awaitLine("event " + view + "/events {\"type\":\"" + text, 20_000);
    }

    /** The [index]th message the driving stand-in received on [session], once it is there. */
    private static Message received(StandInDriving.Session session, int index) {
        // Yields for up to 10 s while the message is missing. If it still has not arrived, get
        // throws instead of returning null.
        long deadline = System.currentTimeMillis() + 10_000;
        while (session.received.size() <= index && System.currentTimeMillis() < deadline) Thread.yield();
        return session.received.get(index);
    }

    private static StandInDriving.Session lastSession() {
        // The most recently recorded session, which belongs to the view opened last.
        return StandInDriving.sessions.get(StandInDriving.sessions.size() - 1);
    }

    /** Initializes in direct mode, fetches the avatar into the cache and opens its view (id 1); returns the view's channel. */
    private String openView(String id, String audioFormat) {
        // Token, initialize and fetch replies are awaited in order, so the view opens with a
        // cached avatar. The view id is always 1, so the event channel is always avatar_view_1.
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
        // Two bytes per sample: 16000 × 1.0 gives 32000 bytes.
        byte[] out = new byte[(int) (rate * seconds) * 2];
        for (int i = 0; i < out.length / 2; i++) {
            // Amplitude 8000 stays well inside the short range, so the cast never wraps.
            short s = (short) (8000 * Math.sin(2 * Math.PI * 440 * i / rate));
            // Low byte first, then the high byte from the arithmetic shift: little-endian order.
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
