/*
 * Protobuf-lite message holding an int version and a byte-string key value, parsed and built
 * through the shaded protobuf runtime. A single default instance, registered at class load, serves
 * as the prototype for parsing and builders, and dynamicMethod answers the runtime's per-operation
 * requests.
 */
package torrevo;

public final class KeyMessage extends com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite {
    public static final int KEY_VALUE_FIELD_NUMBER = 3;
    private static volatile com.google.crypto.tink.shaded.protobuf.Parser PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 1;
    private static final KeyMessage DEFAULT_INSTANCE;
    private int version_;
    /**
     * Starts as the empty byte string rather than null, so getKeyValue on an unset message returns
     * empty.
     */
    private com.google.crypto.tink.shaded.protobuf.ByteString keyValue_ = com.google.crypto.tink.shaded.protobuf.ByteString.EMPTY;

    static {
        KeyMessage defaultInstance = new KeyMessage();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.registerDefaultInstance(KeyMessage.class, defaultInstance);
    }

    /**
     * Parses serialized bytes against the default instance; malformed input throws
     * InvalidProtocolBufferException.
     */
    public static KeyMessage parseKeyFrom(com.google.crypto.tink.shaded.protobuf.ByteString data, com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
        return (KeyMessage) com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static void clearVersion(KeyMessage keyMessage) {
        keyMessage.version_ = 0;
    }

    public static void setKeyValue(KeyMessage keyMessage, com.google.crypto.tink.shaded.protobuf.ByteString.LiteralByteString keyValue) {
        // Dereferences keyMessage so a null message throws before the write; keyValue itself is
        // not checked.
        keyMessage.getClass();
        keyMessage.keyValue_ = keyValue;
    }

    public static KeyMessageBuilder newBuilder() {
        return (KeyMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override // com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(int i) {
        // Each case answers one runtime request: a constant byte 1, null, field layout info, a
        // fresh empty message, a builder, the shared default, or the parser; any other ordinal
        // throws.
        switch (enums.EnumOrdinals.ordinal(i)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // The runtime looks fields up by these names, so they must match the declared
                // fields version_ and keyValue_.
                return new com.google.crypto.tink.shaded.protobuf.RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"version_", "keyValue_"});
            case 3:
                return new KeyMessage();
            case 4:
                return new KeyMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                com.google.crypto.tink.shaded.protobuf.Parser parser = PARSER;
                // Double-checked locking on the volatile PARSER makes concurrent first calls share
                // one parser instance.
                if (parser == null) {
                    synchronized (KeyMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final com.google.crypto.tink.shaded.protobuf.ByteString getKeyValue() {
        return this.keyValue_;
    }

    public final int getVersion() {
        return this.version_;
    }
}
