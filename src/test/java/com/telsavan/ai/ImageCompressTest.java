/*
 * Calls the image_compress channel with positional JSON argument arrays and checks the results by
 * decoding them again. Native graphics mode is set so bitmaps are really decoded, scaled and
 * encoded. A success arrives as a "reply" line carrying either base64 bytes or the written path,
 * and a failure as an "error" line.
 */
package com.telsavan.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import com.telsavan.host.Console;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** example/photo.jpg: 64×48 stored, EXIF orientation 6 (turn 90° to stand upright). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageCompressTest {
    private static final String CHANNEL = "call com.telsavan/image_compress ";
    @Rule public TemporaryFolder folder = new TemporaryFolder();
    private Console console;

    @Before
    public void boot() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        console = new Console(activity.getFlutterEngine().getDartExecutor(), new PrintStream(new ByteArrayOutputStream()));
    }

    @Test
    public void compressToBytesTurnsByTheExifRotation() {
        // Asked for 24×32 with rotation on. The 64×48 image turned upright is 48×64, and halving
        // that gives the 24×32 the test expects.
        console.handle(CHANNEL + "compressToBytes [\"example/photo.jpg\",24,32,90,0,true,1,false,0,6]");
        String reply = console.awaitLine("reply", 10_000);
        // The reply is a quoted "b64:" string; the regex keeps only the base64 text inside it.
        byte[] png = Base64.decode(reply.replaceAll("reply \"b64:(.*)\"", "$1"), Base64.NO_WRAP);
        Bitmap image = BitmapFactory.decodeByteArray(png, 0, png.length);
        assertEquals(24, image.getWidth());
        assertEquals(32, image.getHeight());
    }

    @Test
    public void compressToFileWritesTheTargetSize() {
        File out = new File(folder.getRoot(), "out/small.webp");
        // Here 32×24 is half of the stored 64×48 with no turn, and format index 3 gives a WebP
        // file. The out directory does not exist beforehand, so a decodable file there shows it
        // was created along the way.
        console.handle(CHANNEL + "compressToFile [\"example/photo.jpg\",32,24,80," + JSONObject.quote(out.getPath())
                + ",0,false,3,false,0,6]");
        assertEquals("reply " + JSONObject.quote(out.getPath()), console.awaitLine("reply", 10_000));
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(out.getPath(), size);
        assertEquals("image/webp", size.outMimeType);
        assertEquals(32, size.outWidth);
        assertEquals(24, size.outHeight);
    }

    @Test
    public void unknownFormatAndUnreadableInput() {
        console.handle(CHANNEL + "compressToBytes [\"example/photo.jpg\",32,24,80,0,false,2,false,0,6]");
        // Format index 2 has no handler and is answered with unsupported_format.
        assertEquals("error unsupported_format No handler for format=2", console.awaitLine("error", 10_000));
        String missing = JSONObject.quote(new File(folder.getRoot(), "missing.jpg").getPath());
        console.handle(CHANNEL + "compressToBytes [" + missing + ",32,24,80,0,false,0,false,0,6]");
        // A path that does not exist fails with code unknown; only the code is checked, not the
        // message.
        assertTrue(console.awaitLine("error", 10_000).startsWith("error unknown "));
    }
}
