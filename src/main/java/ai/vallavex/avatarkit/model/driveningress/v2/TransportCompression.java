/*
 * Maps wire integers to compression choices for protobuf lite. forNumber is the single lookup, and
 * both the value map and the verifier delegate to it, so 0 is the only number recognised.
 */
package ai.vallavex.avatarkit.model.driveningress.v2;

import com.google.protobuf.Internal;

public enum TransportCompression implements Internal.EnumLite {
    TRANSPORT_COMPRESSION_NONE(0),
    UNRECOGNIZED(-1);
    
    public static final int TRANSPORT_COMPRESSION_NONE_VALUE = 0;
    private static final Internal.EnumLiteMap internalValueMap;
    private final int value;

    public static final class TransportCompressionVerifier implements Internal.EnumVerifier {
        static final Internal.EnumVerifier INSTANCE = new TransportCompressionVerifier();

        private TransportCompressionVerifier() {
        }

        @Override // com.google.protobuf.Internal.EnumVerifier
        public boolean isInRange(int i) {
            // The range check is membership in forNumber, so adding a constant there also widens
            // what the verifier accepts.
            return TransportCompression.forNumber(i) != null;
        }
    }

    static {
        internalValueMap = new Internal.EnumLiteMap() {
            @Override
            public TransportCompression findValueByNumber(int i) {
                return TransportCompression.forNumber(i);
            }
        };
    }

    TransportCompression(int i) {
        this.value = i;
    }

    public static TransportCompression forNumber(int i) {
        // Any number other than 0 returns null, not UNRECOGNIZED; for example, forNumber(3) gives
        // null and isInRange(3) gives false.
        if (i != 0) {
            return null;
        }
        return TRANSPORT_COMPRESSION_NONE;
    }

    public static Internal.EnumLiteMap internalGetValueMap() {
        return internalValueMap;
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return TransportCompressionVerifier.INSTANCE;
    }

    @Deprecated
    public static TransportCompression valueOf(int i) {
        return forNumber(i);
    }

    @Override // com.google.protobuf.Internal.EnumLite
    public final int getNumber() {
        // UNRECOGNIZED holds -1 only as a marker, so asking for its number throws instead of
        // writing -1.
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }
}
