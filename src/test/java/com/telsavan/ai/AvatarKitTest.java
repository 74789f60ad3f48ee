/*
 * Tests initialize, device support and the performance score on the avatar_kit channel, and checks
 * that telemetry reaches StandInServers on /v1/logs, /v1/traces and /v1/metrics. Calls are issued
 * through Console as in the other channel tests. Exports arrive asynchronously, so awaitExport
 * polls the received exports for a path until one contains the expected text. Initialization is
 * not reset between tests.
 */
package com.telsavan.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.telsavan.host.Console;
import com.telsavan.host.StandInServers;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AvatarKitTest {
    private static final String CHANNEL = "call com.telsavan/avatar_kit ";
    private Console console;

    @Before
    public void boot() {
        StandInServers.start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        console = new Console(activity.getFlutterEngine().getDartExecutor(), new PrintStream(new ByteArrayOutputStream()));
    }

    @Test
    public void initializeSendsTheInitEventsAndTrace() throws InterruptedException {
        // Every option is given explicitly, including logLevel all, so the init log event, trace
        // and HTTP metric can all be exported.
        console.handle(CHANNEL + "initialize {\"appId\":\"app-1\",\"region\":\"auto\",\"drivingServiceMode\":\"direct\","
                + "\"logLevel\":\"all\",\"renderQuality\":\"ultra\",\"extraParams\":{}}");
        assertEquals("reply null", console.awaitLine("reply", 10_000));
        awaitExport("/v1/logs", "sdk_initialized");
        awaitExport("/v1/traces", "sdk_init");
        awaitExport("/v1/metrics", "http.client.request.duration");
        // A second call finds the SDK initialized and only logs that.
        console.handle(CHANNEL + "initialize {\"appId\":\"app-1\"}");
        assertEquals("reply null", console.awaitLine("reply", 10_000));
        // The second initialize still replies null, and it adds an already_initialized log event.
        awaitExport("/v1/logs", "already_initialized");
    }

    @Test
    public void blankAppIdFailsAndSendsTheJsonReport() throws InterruptedException {
        // A whitespace-only appId counts as missing and is rejected.
        console.handle(CHANNEL + "initialize {\"appId\":\" \",\"region\":\"eu-central\"}");
        assertTrue(console.awaitLine("error", 10_000).startsWith("error OPERATION_FAILED Failed to initialize AvatarSDK: appId is required"));
        StandInServers.Export report = awaitExport("/v1/logs", "sdk_init_failed");
        // The failure report goes out as JSON, and its region attribute keeps the given eu-central
        // value.
        assertTrue(report.contentType.startsWith("application/json"));
        assertTrue(report.contains("\"stringValue\":\"eu-central\"") && report.contains("missing_app_id"));
    }

    @Test
    public void deviceSupportAndPerformanceScore() {
        // The stand-in device has Vulkan, is on no deny list and has an unknown SoC, so the CPU benchmark decides.
        console.handle(CHANNEL + "checkDeviceSupport");
        assertEquals("reply true", console.awaitLine("reply", 20_000));
        console.handle(CHANNEL + "getPerformanceScore");
        String score = console.awaitLine("reply", 20_000);
        // The regex keeps only the cpuScore digits. If there is no match, replaceAll returns the
        // whole reply and parseInt throws, which fails the test.
        int cpu = Integer.parseInt(score.replaceAll(".*\"cpuScore\":(\\d+).*", "$1"));
        assertTrue(score, cpu >= 40 && score.contains("\"gpuScore\":"));
    }

    /**
     * Polls every 100 ms for up to 30 s and returns the first export on the path whose content
     * holds the text; otherwise it throws AssertionError naming both.
     */
    private static StandInServers.Export awaitExport(String path, String text) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < deadline) {
            List<StandInServers.Export> got = StandInServers.received(path);
            for (StandInServers.Export e : got) if (e.contains(text)) return e;
            Thread.sleep(100);
        }
        throw new AssertionError("no " + path + " export with " + text);
    }
}
