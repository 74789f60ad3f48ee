// Stand-in for tink-android's shaded protobuf-lite, under the R8 names torrevo's messages use (the real jar's GeneratedMessageLite has other abstract members): immutable bytes.
package com.google.crypto.tink.shaded.protobuf;

public abstract class ByteString {
    public static final ByteString EMPTY = new g_2(new byte[0]);
}
