// Stand-in for okio's UTF-8 encoding of a string into a ByteString.
package encoding;

import java.nio.charset.StandardCharsets;

import app.bytes.ByteString;

public final class Utf8 {
    public static ByteString encode(String s) {
        return new ByteString(s.getBytes(StandardCharsets.UTF_8));
    }
}
