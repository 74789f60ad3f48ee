// Stand-in for tink-android's shaded protobuf-lite, under the R8 names torrevo's messages use (the real jar's GeneratedMessageLite has other abstract members): MessageLiteOrBuilder.
package com.google.crypto.tink.shaded.protobuf;

public interface Q {
    GeneratedMessageLite getDefaultInstanceForType();
}
