// Stand-in for tink-android's shaded protobuf-lite, under the names torrevo's messages use (the real jar's GeneratedMessageLite has other abstract members): the message base, its builder base and its default parser.
package com.google.crypto.tink.shaded.protobuf;

public abstract class GeneratedMessageLite {
    /** The message's dynamic method: the parser, builder, default instance or schema, by kind. */
    public abstract Object dynamicMethod(int kind);

    /** A new builder. */
    public final Object createBuilder() {
        return dynamicMethod(4);
    }

    public static void registerDefaultInstance(Class<?> type, GeneratedMessageLite defaultInstance) {
    }

    public static GeneratedMessageLite parseFrom(GeneratedMessageLite defaultInstance, ByteString data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        throw new InvalidProtocolBufferException("parsing is not rebuilt");
    }

    /** The builder base, holding the default instance. */
    public abstract static class Builder {
        public final GeneratedMessageLite defaultInstance;

        public Builder(GeneratedMessageLite defaultInstance) {
            this.defaultInstance = defaultInstance;
        }

        /** A copy of this builder (copying is not rebuilt). */
        public final Object copy() {
            throw new UnsupportedOperationException("builder copy is not rebuilt");
        }
    }

    /** The default parser. */
    public static final class DefaultInstanceBasedParser implements Parser {
    }
}
