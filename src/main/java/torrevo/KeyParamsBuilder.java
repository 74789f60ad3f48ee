package torrevo;

public final class KeyParamsBuilder extends com.google.crypto.tink.shaded.protobuf.u_2
        implements com.google.crypto.tink.shaded.protobuf.Q {

    @Override // java.lang.Object
    public final Object clone() {
        return c_5();
    }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite getDefaultInstanceForType() {
        return this.a;
    }

    public KeyParamsBuilder(com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
