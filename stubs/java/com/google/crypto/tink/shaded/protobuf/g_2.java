// Stand-in for tink-android's shaded protobuf-lite, under the R8 names torrevo's messages use (the real jar's GeneratedMessageLite has other abstract members): the array-backed ByteString.
package com.google.crypto.tink.shaded.protobuf;

public final class g_2 extends ByteString {
    public final byte[] bytes;

    public g_2(byte[] bytes) {
        this.bytes = bytes;
    }
}
