/*
 * Records through the tk_recorder channel with ToneMicrophone installed, covering a WAV file's
 * header and samples, a PCM stream, cancelling and argument errors. Each step is a "call" line
 * whose "reply" or "error" line is awaited before the next step. "wait 600" lets the recording run
 * for 600 ms before stop.
 */
package com.telsavan.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Base64;
import com.telsavan.host.Console;
import com.telsavan.host.ToneMicrophone;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RecorderTest {
    @Rule public TemporaryFolder folder = new TemporaryFolder();
    private Console console;

    @Before
    public void boot() {
        // Installed before the activity is built; the peak checks below expect a tone rather than
        // silence.
        ToneMicrophone.install();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        console = new Console(activity.getFlutterEngine().getDartExecutor(), new PrintStream(new ByteArrayOutputStream()));
    }

    @Test
    public void recordsAWavFileAndCancelDeletesIt() throws Exception {
        File wav = new File(folder.getRoot(), "rec/a.wav");
        String start = "call tk_recorder start {\"path\":" + JSONObject.quote(wav.getPath())
                + ",\"config\":{\"encoder\":\"wav\",\"sampleRate\":16000,\"numChannels\":2}}";
        console.handle(start);
        assertEquals("reply null", console.awaitLine("reply", 5000));
        console.handle("wait 600");
        console.handle("call tk_recorder stop");
        assertEquals("reply " + JSONObject.quote(wav.getPath()), console.awaitLine("reply", 5000));

        ByteBuffer file = ByteBuffer.wrap(Files.readAllBytes(wav.toPath())).order(ByteOrder.LITTLE_ENDIAN);
        // The file has the standard 44-byte little-endian WAV header. Offset 4 holds the RIFF
        // size, 22 the channel count, 24 the sample rate, 28 the byte rate and 40 the data length.
        int dataLength = file.getInt(40);
        assertEquals("RIFF", new String(file.array(), 0, 4));
        // The RIFF size is data + 36, which is the 44-byte header minus the 8-byte RIFF preamble.
        // At 64000 bytes per second, 600 ms gives about 38400 bytes, so at least 16000 (a quarter
        // second) is required.
        assertTrue(dataLength >= 16000 && dataLength == file.capacity() - 44 && file.getInt(4) == dataLength + 36);
        assertEquals(2, file.getShort(22));
        assertEquals(16000, file.getInt(24));
        // A byte rate of 64000 is 16000 Hz × 2 channels × 2 bytes per 16-bit sample.
        assertEquals(64000, file.getInt(28));
        assertTrue("the tone, not silence", peak(file, 44) > 7000);

        console.handle(start);
        console.handle("call tk_recorder cancel");
        // The first awaited reply belongs to the second start; the next one belongs to cancel.
        console.awaitLine("reply", 5000);
        assertEquals("reply null", console.awaitLine("reply", 5000));
        // Cancel removes the file the recording had written.
        assertFalse(wav.exists());
    }

    @Test
    public void streamSendsPcmChunks() {
        console.handle("listen tk_recorder/stream");
        // The stream is listened to before startStream, so chunk events can be awaited.
        console.handle("call tk_recorder startStream {\"config\":{\"sampleRate\":8000}}");
        assertEquals("reply null", console.awaitLine("reply", 5000));
        console.handle("call tk_recorder isRecording");
        assertEquals("reply true", console.awaitLine("reply", 5000));
        String event = console.awaitLine("event tk_recorder/stream", 5000);
        // The event's payload is a "b64:" string; the regex drops everything up to it and keeps
        // the base64 text.
        byte[] pcm = Base64.decode(event.replaceAll(".*\"b64:(.*)\"", "$1"), Base64.NO_WRAP);
        // An even length means the chunk holds whole 16-bit samples.
        assertTrue(pcm.length > 0 && pcm.length % 2 == 0);
        assertTrue(peak(ByteBuffer.wrap(pcm).order(ByteOrder.LITTLE_ENDIAN), 0) > 7000);
        console.handle("call tk_recorder stop");
        assertEquals("reply null", console.awaitLine("reply", 5000));
    }

    @Test
    public void errors() {
        console.handle("call tk_recorder start {\"config\":{}}");
        assertEquals("error bad_args Missing start args", console.awaitLine("error", 5000));
        // stop with nothing recording still replies null instead of failing.
        console.handle("call tk_recorder stop");
        assertEquals("reply null", console.awaitLine("reply", 5000));
        // The stream rejects the wav encoder, and the failed start leaves isRecording false.
        console.handle("call tk_recorder startStream {\"config\":{\"encoder\":\"wav\"}}");
        assertEquals("error start_stream_failed Unsupported stream encoder: wav", console.awaitLine("error", 5000));
        console.handle("call tk_recorder isRecording");
        assertEquals("reply false", console.awaitLine("reply", 5000));
    }

    /**
     * Returns the largest absolute 16-bit sample from byte offset from, in the buffer's own byte
     * order. It steps by 2 and ignores a trailing odd byte. The short is widened to int, so -32768
     * gives 32768 without overflow.
     */
    private static int peak(ByteBuffer pcm, int from) {
        int peak = 0;
        for (int i = from; i + 1 < pcm.capacity(); i += 2) {
            peak = Math.max(peak, Math.abs(pcm.getShort(i)));
        }
        return peak;
    }
}
