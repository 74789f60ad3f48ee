// Stand-in for tink-android's shaded protobuf-lite, under the names torrevo's messages use (the real jar's GeneratedMessageLite has other abstract members): immutable bytes, and the array-backed LiteralByteString.
package com.google.crypto.tink.shaded.protobuf;

public abstract class ByteString {
    public static final ByteString EMPTY = new LiteralByteString(new byte[0]);

    public static final class LiteralByteString extends ByteString {
        public final byte[] bytes;

        public LiteralByteString(byte[] bytes) {
            this.bytes = bytes;
        }
    }
}
