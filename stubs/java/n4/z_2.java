// Stand-in for kotlin's InputStream.readBytes, minified, that task/MultiTask.kt calls; hands on to kotlin.io.
package n4;

import java.io.IOException;
import java.io.InputStream;

public final class z_2 {
    public static byte[] g(InputStream input) throws IOException {
        return kotlin.io.ByteStreamsKt.readBytes(input);
    }
}
