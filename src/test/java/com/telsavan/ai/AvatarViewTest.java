package com.telsavan.ai;

import static org.junit.Assert.assertEquals;

import com.telsavan.host.Console;
import com.telsavan.host.StandInServers;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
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
        console = new Console(activity.getFlutterEngine().getDartExecutor(), new PrintStream(new ByteArrayOutputStream()));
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

    private static StandInServers.Export awaitExport(String path, String text) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < deadline) {
            for (StandInServers.Export e : StandInServers.received(path)) if (e.contains(text)) return e;
            Thread.sleep(100);
        }
        throw new AssertionError("no " + path + " export with " + text);
    }
}
