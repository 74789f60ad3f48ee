/*
 * Tests MainActivity's device_info, traceroute and keep_screen_on channels through Console. Each
 * test builds a new activity, and call sends a line and returns the next output line of any kind.
 * The device info checks compare against Robolectric's Build values and the activity's cached GPU
 * map. The keep-screen-on checks read the window flag directly after each reply.
 */
package com.telsavan.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.WindowManager;
import com.telsavan.host.Console;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Device info, traceroute and keep-screen-on through MainActivity's channels. */
@RunWith(RobolectricTestRunner.class)
public class DeviceChannelsTest {
    private MainActivity activity;
    private Console console;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        console = new Console(activity.getFlutterEngine(), activity, new PrintStream(new ByteArrayOutputStream()));
    }

    private String call(String line) {
        console.handle("call " + line);
        // The empty prefix accepts the next line whatever its kind; the 30 s timeout leaves room
        // for traceroute probes.
        return console.awaitLine("", 30000);
    }

    @Test
    public void deviceInfoIsBuiltOnceFromBuild() {
        // Under Robolectric, hardware, board, product and device read "robolectric"; the GPU
        // strings are empty and their source is marked unavailable.
        String expected = "reply {\"gpu_renderer\":\"\",\"gpu_vendor\":\"\",\"gpu_version\":\"\","
                + "\"gpu_source\":\"unavailable_android_no_safe_api\",\"hardware\":\"robolectric\","
                + "\"soc_manufacturer\":\"unknown\",\"huawei_high_risk_match\":false,\"board\":\"robolectric\","
                + "\"product\":\"robolectric\",\"device\":\"robolectric\"}";
        assertEquals(expected, call("com.telsavan/device_info getDeviceInfo"));
        // A second call gives the identical JSON, and the activity's cached map holds the same
        // hardware value.
        assertEquals(expected, call("com.telsavan/device_info getDeviceInfo"));
        assertEquals("robolectric", activity.getCachedGpuInfo().get("hardware"));
    }

    @Test
    public void tracerouteToThisMachine() {
        String reply = call("com.telsavan/traceroute traceroute {\"host\":\"127.0.0.1\",\"maxHops\":3,\"timeoutMs\":500}");
        assertTrue(reply, reply.startsWith("reply {\"hops\":[{\"hop\":1,\"ip\":\"127.0.0.1\",\"status\":\"done\",\"rttMs\":"));
        // The reply ends with reached true and a null error.
        assertTrue(reply, reply.endsWith("}],\"reached\":true,\"error\":null}"));
    }

    @Test
    public void keepScreenOnSetsTheWindowFlag() {
        assertEquals("reply {\"enabled\":true,\"supported\":true}", call("com.telsavan/keep_screen_on setEnabled {\"enabled\":true}"));
        // Enabling sets FLAG_KEEP_SCREEN_ON on the activity window, and disabling clears the bit
        // again.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertEquals("reply {\"enabled\":false,\"supported\":true}", call("com.telsavan/keep_screen_on setEnabled {\"enabled\":false}"));
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
