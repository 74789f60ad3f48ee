/*
 * Drives the location, file and sensor bridges of MainActivity through a Console bound to the
 * activity's Flutter engine. The console plays the device (location fixes, files, dialogs,
 * permissions, sensors) and also sends the channel calls. Each test feeds device state with
 * "device ..." lines, then makes a call with "call <channel> <method> <json>". It compares the
 * single line that comes back, either "reply <json>" or "error <code> <message>". Device setup is
 * handled before the call it is meant to affect, so the call sees the state already fed.
 */
package com.telsavan.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import com.telsavan.host.Console;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The H5 bridges (location, files, sensors) through MainActivity's channels, with the console as the device. */
@RunWith(RobolectricTestRunner.class)
public class H5BridgeTest {
    /**
     * A fresh activity and console are built before every test, so device state fed in one test
     * does not carry into another.
     */
    private MainActivity activity;
    private Console console;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The console's printed output goes to a throwaway buffer; results are read only through
        // awaitLine.
        console = new Console(activity.getFlutterEngine(), activity, new PrintStream(new ByteArrayOutputStream()));
    }

    /**
     * Sends one line and returns the next answer, waiting at most 5 seconds. A call waits for a
     * line of any kind (empty prefix). A device command waits for its "device" echo, which for
     * "device file" carries the created file's path.
     */
    private String run(String line) {
        console.handle(line);
        return console.awaitLine(line.startsWith("call") ? "" : "device", 5000);
    }

    @Test
    public void locationFixAfterThePermissionDialog() {
        console.handle("device location 31.25 121.5");
        // The reply must start with latitude, longitude and accuracy and end with permission and
        // provider; the fields between are left unchecked.
        String fix = run("call com.telsavan/h5_location getCurrent {\"requestPermission\":true}");
        assertTrue(fix, fix.startsWith("reply {\"latitude\":31.25,\"longitude\":121.5,\"accuracy\":5.0,"));
        assertTrue(fix, fix.endsWith("\"permission\":\"whileInUse\",\"altitude\":0.0,\"heading\":0.0,\"speed\":0.0,\"provider\":\"gps\"}"));
        // Asking for low accuracy switches the reported provider from gps to network.
        assertTrue(run("call com.telsavan/h5_location getCurrent {\"accuracy\":\"low\"}").endsWith("\"provider\":\"network\"}"));
    }

    @Test
    public void locationErrors() {
        // A string "no" for requestPermission does not lead to a fix: the call ends in
        // location_permission_denied.
        assertEquals("error location_permission_denied Location permission denied.",
                run("call com.telsavan/h5_location getCurrent {\"requestPermission\":\"no\"}"));
        // With the dialog set to deny, a permission request is refused with the same error.
        console.handle("device dialog deny");
        assertEquals("error location_permission_denied Location permission denied.",
                run("call com.telsavan/h5_location getCurrent {\"request_permission\":true}"));
        // Permission is now granted, but no location was fed in this test, so a 10 ms timeoutMs
        // ends in location_timeout.
        console.handle("device permission location on");
        assertEquals("error location_timeout Location request timed out.",
                run("call com.telsavan/h5_location getCurrent {\"timeoutMs\":10}"));
    }

    @Test
    public void saveCopiesIntoTheChosenDocument() throws Exception {
        // The echo is "device file <path>", so cutting that prefix leaves the path of the file
        // just created.
        String path = run("device file report.txt quarterly numbers").substring("device file ".length());
        // Slashes come back escaped as \/ in the JSON, and size 17 is the byte length of
        // "quarterly numbers" (9 + 1 + 7).
        assertEquals("reply {\"status\":\"saved\",\"saved\":true,\"dismissed\":false,"
                        + "\"uri\":\"content:\\/\\/com.android.externalstorage.documents\\/document\\/q.txt\","
                        + "\"name\":\"q.txt\",\"mimeType\":\"text\\/plain\",\"size\":17}",
                run("call com.telsavan/h5_file saveFile {\"path\":\"" + path + "\",\"name\":\"q.txt\"}"));
        // The chosen document is written under device_storage in the app's data directory, which
        // is the parent of its cache directory.
        File saved = new File(activity.getCacheDir().getParentFile(), "device_storage/q.txt");
        assertEquals("quarterly numbers", new String(Files.readAllBytes(saved.toPath()), "UTF-8"));
    }

    @Test
    public void pickReturnsThePickedFilesInTheCache() throws Exception {
        // No files are created in this test, so notes.txt and report.pdf come from the console's
        // device side; notes.txt is checked to have been copied into cache/h5_picked.
        String reply = run("call com.telsavan/h5_file pickFile {\"allowMultiple\":true,\"extensions\":[\"txt\",\"pdf\"]}");
        assertTrue(reply, reply.startsWith("reply {\"status\":\"picked\",\"files\":[{\"path\":"));
        assertTrue(reply, reply.contains("\"name\":\"report.pdf\",\"mimeType\":\"application\\/pdf\",\"size\":9"));
        File copy = new File(activity.getCacheDir(), "h5_picked/notes.txt");
        assertEquals("picked on the device\n", new String(Files.readAllBytes(copy.toPath()), "UTF-8"));
    }

    @Test
    public void shareOpensTheChooserWithAProviderUri() {
        String path = run("device file a.md x").substring("device file ".length());
        assertEquals("reply {\"status\":\"opened\",\"opened\":true,\"shared\":false,\"dismissed\":false}",
                run("call com.telsavan/h5_file share {\"text\":\"hi\",\"files\":[{\"path\":\"" + path + "\"}]}"));
        // The started activity is the chooser, whose EXTRA_INTENT holds the actual send intent;
        // the .md file is typed text/markdown.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals("text/markdown", send.getType());
        // The cache file is shared as a content URI under the FileProvider authority and its cache
        // path, not as a raw file path.
        assertEquals("content://com.telsavan.ai.h5bridge.fileprovider/cache/a.md",
                send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class).toString());
    }

    @Test
    public void fileErrors() {
        assertEquals("error source_missing file.save source file is missing.",
                run("call com.telsavan/h5_file saveFile {\"path\":\"/nowhere/x.txt\"}"));
        // Whitespace-only text and a file entry without a path both count as nothing to share.
        assertEquals("error invalid_args share.open requires text or files.",
                run("call com.telsavan/h5_file share {\"text\":\" \",\"files\":[{\"name\":\"no path\"}]}"));
        // Calling the handler directly with a Result that ignores every answer leaves this
        // pickFile unanswered, so the bridge stays busy.
        MethodChannel.MethodCallHandler files =
                (MethodChannel.MethodCallHandler) activity.getFlutterEngine().getDartExecutor().getMessageHandler("com.telsavan/h5_file");
        files.onMethodCall(new MethodCall("pickFile", null), new MethodChannel.Result() {
            public void success(Object result) {
            }

            public void error(String code, String message, Object details) {
            }

            public void notImplemented() {
            }
        });
        // While that pick is still open, another file action is refused with h5_file_busy.
        assertEquals("error h5_file_busy Another file bridge action is running.",
                run("call com.telsavan/h5_file saveFile {\"path\":\"README.md\"}"));
    }

    @Test
    public void sensorsStreamWhatTheDeviceFeeds() {
        // Before the device reports any sensor, start replies unavailable with an empty list, and
        // intervalMs still reads 33.
        assertEquals("reply {\"status\":\"unavailable\",\"supported\":false,\"sensors\":[],\"intervalMs\":33}",
                run("call com.telsavan/h5_sensors start {\"sensors\":[\"accel\"]}"));
        console.handle("device sensors accelerometer gyroscope");
        // The stream is listened to before start, so the sensor event below can be awaited.
        console.handle("listen com.telsavan/h5_sensors/stream");
        assertEquals("reply {\"status\":\"started\",\"supported\":true,\"sensors\":[\"accelerometer\",\"gyroscope\"],\"intervalMs\":33}",
                run("call com.telsavan/h5_sensors start {\"intervalMs\":\"5\"}"));
        console.handle("device sensor accelerometer 0.5 9.75 -1");
        // One accelerometer reading yields an event that lists the started sensors and the
        // reading, with -1 printed as -1.0.
        String event = console.awaitLine("event com.telsavan/h5_sensors/stream", 5000);
        assertTrue(event, event.endsWith("\"sensors\":[\"accelerometer\",\"gyroscope\"],\"accelerometer\":{\"x\":0.5,\"y\":9.75,\"z\":-1.0}}"));
        assertEquals("reply {\"status\":\"stopped\",\"supported\":true}", run("call com.telsavan/h5_sensors stop"));
    }
}
