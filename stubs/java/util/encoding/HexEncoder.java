// Stand-in for the minified hex helper that ByteArrayWrapper's toString calls.
package util.encoding;

public final class HexEncoder {
    /** Two lower-case hex digits a byte. */
    public static String encode(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return sb.toString();
    }
}
