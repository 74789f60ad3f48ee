/*
 * Hands out the shared CustomAnimationResourceSerializer instance, typed as a CancellableJob.
 */
package avatar;

public final class CustomAnimationResourceCompanion {
    public final serialization.CancellableJob serializer() {
        return CustomAnimationResourceSerializer.INSTANCE;
    }
}
