/*
 * Exercises the launch_report channel's init and restart on a Robolectric MainActivity, and also
 * an ad SDK background job. init answers false only after waiting out its timeout. A second init
 * answers at once, and restart relaunches the activity.
 */
package com.telsavan.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.media.session.SessionCompatHelper;
import app.audio.BackgroundTask;
import com.telsavan.host.Console;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import sdk.events.AppStateTracker;
import sdk.settings.AppSettingsManager;

/** The launch report on com.telsavan/launch_report: the attribution SDK reports nothing, so init settles by its timeout. */
@RunWith(RobolectricTestRunner.class)
public class LaunchReportTest {
    @Test
    public void initSettlesByTheTimeoutAndRestartRelaunches() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Console console = new Console(activity.getFlutterEngine(), activity, new PrintStream(new ByteArrayOutputStream()));
        // The start time lets the test prove that init took at least 3 seconds to reply.
        long start = System.currentTimeMillis();
        console.handle("call com.telsavan/launch_report init");
        assertEquals("reply false", console.awaitLine("", 10000));
        assertTrue(System.currentTimeMillis() - start >= 3000);
        // By the time init replies, SessionCompatHelper.initTime must have moved off its -1 value.
        assertTrue(SessionCompatHelper.initTime != -1);
        console.handle("call com.telsavan/launch_report init");
        // The second init must answer within 1 second, so it does not wait out the timeout again.
        assertEquals("reply false", console.awaitLine("", 1000));

        console.handle("call com.telsavan/launch_report restart");
        assertEquals("reply null", console.awaitLine("", 1000));
        Intent relaunch = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), relaunch.getComponent().getClassName());
        // Because the flags are compared with assertEquals, CLEAR_TOP must be the only flag set.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, relaunch.getFlags());
    }

    /** The ad SDK's daily settings job (BackgroundTask kind 3): with no server to answer, the failed fetch still stores settings for the app id. */
    @Test
    public void settingsFetchStoresSettingsForTheAppId() {
        // Registering app-1 in the shared state map gives the job an app id to fetch settings for.
        AppStateTracker.states.stateMap.put("app-1", 0);
        try {
            new BackgroundTask(3).run();
            assertTrue(AppSettingsManager.fetchedSettings.containsKey("app-1"));
        } finally {
            AppStateTracker.states.stateMap.clear();
            AppSettingsManager.fetchedSettings.clear();
        }
    }
}
