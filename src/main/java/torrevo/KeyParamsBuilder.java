/*
 * Builder for KeyParams, created from its default instance by KeyParams.newBuilder and
 * dynamicMethod; clone returns a copy of the builder state, and getDefaultInstanceForType hands
 * back the instance it was built from.
 */
package torrevo;

public final class KeyParamsBuilder extends com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.Builder
        implements com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder {

    @Override // java.lang.Object
    public final Object clone() {
        return copy();
    }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite getDefaultInstanceForType() {
        return this.defaultInstance;
    }

    public KeyParamsBuilder(com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
