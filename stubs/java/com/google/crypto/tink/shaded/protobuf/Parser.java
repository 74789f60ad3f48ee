// Stand-in for tink-android's shaded protobuf-lite, under the names torrevo's messages use (the real jar's GeneratedMessageLite has other abstract members): a message parser.
package com.google.crypto.tink.shaded.protobuf;

public interface Parser {
}
