/*
 * Checks that listening on the keyboard_insets event channel emits, within a second, one ready
 * event reporting zero insets and no animation duration.
 */
package com.telsavan.ai;

import static org.junit.Assert.assertEquals;

import com.telsavan.host.Console;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KeyboardInsetsTest {
    @Test
    public void listeningGivesTheReadyEvent() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Console console = new Console(activity.getFlutterEngine().getDartExecutor(),
                new PrintStream(new ByteArrayOutputStream()));

        // The ready event follows from the subscription alone; no keyboard is shown in this test.
        console.handle("listen com.telsavan/keyboard_insets");

        assertEquals("event com.telsavan/keyboard_insets {\"phase\":\"ready\",\"fromInset\":0.0,\"toInset\":0.0,"
                        + "\"currentInset\":0.0,\"durationMillis\":0,\"curve\":3,\"hasContinuousProgress\":true}",
                console.awaitLine("event com.telsavan/keyboard_insets", 1000));
    }
}
