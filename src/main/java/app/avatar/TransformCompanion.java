/*
 * Its serializer method always returns the shared StoredEventSerializer instance.
 */
package app.avatar;

public final class TransformCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return StoredEventSerializer.INSTANCE;
    }
}
