// Stand-in for tink-android's shaded protobuf-lite, under the R8 names torrevo's messages use (the real jar's GeneratedMessageLite has other abstract members): the default parser.
package com.google.crypto.tink.shaded.protobuf;

public final class v implements Parser {
}
