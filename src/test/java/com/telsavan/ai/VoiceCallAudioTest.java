/*
 * Runs enter, exit and restoreRecordingRoute on the voice_call_audio channel after the console
 * sets which headset the device reports. Each test compares the full JSON state carried by every
 * answer. RESTORED is the shared shape of an exit reply, with only the detail filled in.
 */
package com.telsavan.ai;

import static org.junit.Assert.assertEquals;

import com.telsavan.host.Console;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Voice-call and recording routes through com.telsavan/voice_call_audio, on Robolectric's AudioManager. */
@RunWith(RobolectricTestRunner.class)
public class VoiceCallAudioTest {
    private static final String RESTORED = "reply {\"active\":false,\"restored\":true,\"detail\":\"%s\",\"mode\":0,\"speakerphoneOn\":false,\"bluetoothScoOn\":false}";
    private Console console;

    @Before
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        console = new Console(activity.getFlutterEngine(), activity, new PrintStream(new ByteArrayOutputStream()));
    }

    /**
     * Waits up to 10 seconds for the next line of any kind, reply or error.
     */
    private String call(String method) {
        console.handle("call com.telsavan/voice_call_audio " + method);
        return console.awaitLine("", 10000);
    }

    @Test
    public void headsetRoutesAndBack() {
        console.handle("device headset wired");
        // A wired headset is routed as a communication device and reported with its type and name.
        assertEquals("reply {\"active\":true,\"success\":true,\"detail\":\"communication_device\",\"deviceType\":3,"
                + "\"deviceName\":\"robolectric\",\"mode\":3,\"speakerphoneOn\":false,\"bluetoothScoOn\":false}", call("enter"));
        assertEquals(String.format(RESTORED, "communication_device_cleared"), call("exit"));
        console.handle("device headset sco");
        // A Bluetooth SCO headset takes the legacy SCO path instead, with no device type or name
        // and bluetoothScoOn true.
        assertEquals("reply {\"active\":true,\"success\":true,\"detail\":\"legacy_sco\",\"deviceType\":null,"
                + "\"deviceName\":null,\"mode\":3,\"speakerphoneOn\":false,\"bluetoothScoOn\":true}", call("enter"));
        assertEquals(String.format(RESTORED, "legacy_sco_stopped"), call("exit"));
        // With no call route active, restoring the recording route does nothing and replies with
        // reason idle, echoing forceRefresh.
        assertEquals("reply {\"restored\":false,\"reason\":\"idle\",\"forceRefresh\":true,\"mode\":0,\"speakerphoneOn\":false}",
                call("restoreRecordingRoute {\"forceRefresh\":true}"));
    }

    @Test
    public void withoutAHeadsetTheSpeakerTakesOver() {
        console.handle("device headset sco-unanswered");
        // When SCO never answers, enter reports success false with legacy_sco_timeout and turns
        // the speakerphone on.
        assertEquals("reply {\"active\":true,\"success\":false,\"detail\":\"legacy_sco_timeout\",\"deviceType\":null,"
                + "\"deviceName\":null,\"mode\":3,\"speakerphoneOn\":true,\"bluetoothScoOn\":false}", call("enter"));
        assertEquals(String.format(RESTORED, "communication_device_cleared"), call("exit"));
        // A second exit finds nothing active and replies not_active.
        assertEquals(String.format(RESTORED, "not_active"), call("exit"));
    }
}
