/*
 * Tests avatar fetching, download progress events, cache sizes and cache clearing through the
 * avatar_kit method channel of MainActivity's Flutter engine. Console carries text commands: "call
 * <channel> <method> <json>" sends a call, and awaitLine waits for a reply, error or event line by
 * its prefix. boot starts StandInServers and initializes with app-1 before each test, so every
 * test runs on an initialized SDK. The helpers progress, fetch and size wrap the common exchanges.
 */
package com.telsavan.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.telsavan.host.Console;
import com.telsavan.host.StandInAvatars;
import com.telsavan.host.StandInServers;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Each test fetches its own "demo-<name>" id, so the SDK's memory cache of one test does not reach another. */
@RunWith(RobolectricTestRunner.class)
public class AvatarAssetsTest {
    private static final String CHANNEL = "call com.telsavan/avatar_kit ";
    private Console console;

    @Before
    public void boot() {
        StandInServers.start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Console output goes to a discarded stream; the tests read lines only through awaitLine.
        console = new Console(activity.getFlutterEngine().getDartExecutor(), new PrintStream(new ByteArrayOutputStream()));
        console.handle(CHANNEL + "initialize {\"appId\":\"app-1\"}");
        // Initialize must answer "reply null" within 10 s before any test body runs.
        assertEquals("reply null", console.awaitLine("reply", 10_000));
    }

    @Test
    public void fetchSendsProgressThenTheSecondFetchTakesTheCache() {
        // The test subscribes to the progress stream before fetching, so the first 0 event is not
        // missed.
        console.handle("listen com.telsavan/avatar_kit/download_progress");
        console.handle(CHANNEL + "fetchAvatar {\"id\":\"demo-fetch\",\"forceRefresh\":false}");
        // Four files: 0, then steps of 1/5 as the metadata and each file are done, then 1.0 for Completed.
        double[] expected = {0, 0.2, 0.4, 0.6, 0.8, 1, 1};
        for (double step : expected) {
            // Each value is matched in order within 1e-6, so a missing, extra or reordered step
            // fails.
            assertEquals(step, progress(), 1e-6);
        }
        assertEquals("reply {\"id\":\"demo-fetch\",\"isFromCache\":false}", console.awaitLine("reply", 1_000));
        // Takes the served-file count after the first fetch. The second fetch must leave it
        // unchanged, which shows the second fetch took the cache.
        int served = StandInAvatars.filesServed.get();
        console.handle(CHANNEL + "fetchAvatar {\"id\":\"demo-fetch\",\"forceRefresh\":false}");
        assertTrue(console.awaitLine("reply", 1_000).startsWith("reply {\"id\":\"demo-fetch\""));
        assertEquals(served, StandInAvatars.filesServed.get());
    }

    @Test
    public void cacheSizesCountTheAvatarsFiles() {
        fetch("demo-sizes");
        long avatar = size("getAvatarCacheSize {\"id\":\"demo-sizes\"}");
        // The four files and metadata.json.
        assertTrue(String.valueOf(avatar), avatar > 30_000);
        // The total cache is at least this one avatar's share.
        assertTrue(size("getCacheSize") >= avatar);
        // An id that was never fetched gives size 0, not an error.
        assertEquals(0, size("getAvatarCacheSize {\"id\":\"demo-none\"}"));
    }

    @Test
    public void clearAvatarThenClearAll() {
        fetch("demo-one");
        fetch("demo-two");
        // Only demo-one is cleared. demo-two keeps its files until clearAll empties the cache to
        // 0.
        console.handle(CHANNEL + "clearAvatar {\"id\":\"demo-one\"}");
        assertEquals("reply null", console.awaitLine("reply", 1_000));
        assertEquals(0, size("getAvatarCacheSize {\"id\":\"demo-one\"}"));
        assertTrue(size("getAvatarCacheSize {\"id\":\"demo-two\"}") > 0);
        console.handle(CHANNEL + "clearAll");
        assertEquals("reply null", console.awaitLine("reply", 1_000));
        assertEquals(0, size("getCacheSize"));
    }

    @Test
    public void unknownIdRepliesWithTheNetworkErrorCode() {
        console.handle(CHANNEL + "fetchAvatar {\"id\":\"nobody\",\"forceRefresh\":false}");
        // A 404 from the asset server comes back as a NETWORK_ERROR code, with the HTTP status at
        // the start of the message.
        assertTrue(console.awaitLine("error", 1_000).startsWith("error NETWORK_ERROR HTTP 404: "));
    }

    private double progress() {
        // Strips the fixed event prefix and parses the rest as a double; any other event payload
        // throws.
        return Double.parseDouble(console.awaitLine("event", 1_000).substring("event com.telsavan/avatar_kit/download_progress ".length()));
    }

    private void fetch(String id) {
        console.handle(CHANNEL + "fetchAvatar {\"id\":\"" + id + "\",\"forceRefresh\":false}");
        assertTrue(console.awaitLine("reply", 1_000).startsWith("reply {\"id\":\"" + id + "\""));
    }

    private long size(String call) {
        console.handle(CHANNEL + call);
        // A size reply is a bare integer after "reply ".
        return Long.parseLong(console.awaitLine("reply", 1_000).substring("reply ".length()));
    }
}
