/*
 * Returns the shared AnimationsSerializer instance through serializer(), typed as CancellableJob.
 */
package avatar;

public final class AnimationsCompanion {
    public final serialization.CancellableJob serializer() {
        return AnimationsSerializer.INSTANCE;
    }
}
