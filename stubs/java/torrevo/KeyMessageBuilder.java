// Stand-in for the builder of torrevo.KeyMessage, which that file names but the first commit lacks (as KeyParamsBuilder).
package torrevo;

public final class KeyMessageBuilder extends com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.Builder {
    public KeyMessageBuilder(com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
