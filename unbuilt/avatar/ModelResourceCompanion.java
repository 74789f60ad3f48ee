/*
 * Hands out the shared ModelResourceSerializer instance, typed as a CancellableJob.
 */
package avatar;

public final class ModelResourceCompanion {
    public final serialization.CancellableJob serializer() {
        return ModelResourceSerializer.INSTANCE;
    }
}
