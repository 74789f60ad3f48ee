/*
 * Protobuf-lite message holding an int key size (field 2) and an int version (field 3), handled
 * through the shaded protobuf runtime like KeyMessage. Its default instance, registered when the
 * class loads, seeds both parsing and KeyParamsBuilder, and dynamicMethod serves the runtime's
 * requests.
 */
package torrevo;

public final class KeyParams extends com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite {
    public static final int KEY_SIZE_FIELD_NUMBER = 2;
    private static volatile com.google.crypto.tink.shaded.protobuf.Parser PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 3;
    private static final KeyParams DEFAULT_INSTANCE;
    private int keySize_;
    private int version_;

    static {
        KeyParams defaultInstance = new KeyParams();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.registerDefaultInstance(KeyParams.class, defaultInstance);
    }

    /**
     * Writes the field directly with no range check, so zero or negative sizes are stored as
     * given.
     */
    public static void setKeySize(KeyParams keyParams, int keySize) {
        keyParams.keySize_ = keySize;
    }

    public static KeyParamsBuilder newBuilder() {
        return (KeyParamsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Parses against the default instance; bytes that are not a valid encoding throw
     * InvalidProtocolBufferException, and absent fields read back as 0.
     */
    public static KeyParams parseKeyParamsFrom(com.google.crypto.tink.shaded.protobuf.ByteString data, com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
        return (KeyParams) com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    @Override // com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(int i) {
        switch (enums.EnumOrdinals.ordinal(i)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Names appear as keySize_ then version_, the same order as field numbers 2 and 3.
                return new com.google.crypto.tink.shaded.protobuf.RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"keySize_", "version_"});
            case 3:
                return new KeyParams();
            case 4:
                return new KeyParamsBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                com.google.crypto.tink.shaded.protobuf.Parser parser = PARSER;
                // Only the first caller to find PARSER null creates it inside the class lock;
                // later calls return the cached one.
                if (parser == null) {
                    synchronized (KeyParams.class) {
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

    /**
     * Returns 0 when the size was never set.
     */
    public final int getKeySize() {
        return this.keySize_;
    }
}
