// Stand-in for tink-android's shaded protobuf-lite, under the names torrevo's messages use (the real jar's GeneratedMessageLite has other abstract members): the parse failure.
package com.google.crypto.tink.shaded.protobuf;

import java.io.IOException;

public class InvalidProtocolBufferException extends IOException {
    public InvalidProtocolBufferException(String message) {
        super(message);
    }
}
