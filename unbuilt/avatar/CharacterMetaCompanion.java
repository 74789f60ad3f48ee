/*
 * Hands out the shared CharacterMetaSerializer instance, typed as a CancellableJob.
 */
package avatar;

public final class CharacterMetaCompanion {
    public final serialization.CancellableJob serializer() {
        return CharacterMetaSerializer.INSTANCE;
    }
}
