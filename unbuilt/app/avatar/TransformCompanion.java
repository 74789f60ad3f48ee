package app.avatar;

public final class TransformCompanion {
    /**
     * Returns the shared StoredEventSerializer instance rather than building one per call.
     */
    public final R8.a_2 serializer() {
        return StoredEventSerializer.INSTANCE;
    }
}
