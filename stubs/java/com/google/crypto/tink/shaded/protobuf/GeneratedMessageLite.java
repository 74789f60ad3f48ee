// Stand-in for tink-android's shaded protobuf-lite, under the R8 names torrevo's messages use (the real jar's GeneratedMessageLite has other abstract members): the message base.
package com.google.crypto.tink.shaded.protobuf;

public abstract class GeneratedMessageLite {
    /** The message's dynamic method: the parser, builder, default instance or schema, by kind. */
    public abstract Object h(int kind);

    /** A new builder. */
    public final Object g() {
        return h(4);
    }

    public static void registerDefaultInstance(Class<?> type, GeneratedMessageLite defaultInstance) {
    }

    public static GeneratedMessageLite parseFrom(GeneratedMessageLite defaultInstance, ByteString data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        throw new InvalidProtocolBufferException("parsing is not rebuilt");
    }
}
