/*
 * Returns the CharacterSettingsSerializer singleton through serializer(), typed as CancellableJob.
 */
package avatar;

public final class CharacterSettingsCompanion {
    public final serialization.CancellableJob serializer() {
        return CharacterSettingsSerializer.INSTANCE;
    }
}
