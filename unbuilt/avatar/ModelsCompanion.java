/*
 * Returns the ModelsSerializer singleton through serializer(), typed as CancellableJob.
 */
package avatar;

public final class ModelsCompanion {
    public final serialization.CancellableJob serializer() {
        return ModelsSerializer.INSTANCE;
    }
}
