/*
 * Hands out the shared AnimationResourceSerializer instance, typed as a CancellableJob.
 */
package avatar;

public final class AnimationResourceCompanion {
    public final serialization.CancellableJob serializer() {
        return AnimationResourceSerializer.INSTANCE;
    }
}
