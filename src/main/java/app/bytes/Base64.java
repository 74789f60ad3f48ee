/*
 * Holds the standard Base64 alphabet as UTF-8 bytes, built once in the static initializer when the
 * class loads.
 */
package app.bytes;

public abstract class Base64
{
    public static final byte[] ALPHABET;

    static {
        ByteString empty = ByteString.EMPTY;
        ALPHABET = encoding.Utf8.encode("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").data;
        encoding.Utf8.encode("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }

}
