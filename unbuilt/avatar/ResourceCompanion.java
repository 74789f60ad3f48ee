/*
 * Gives callers ResourceSerializer's shared instance, typed as a CancellableJob.
 */
package avatar;

public final class ResourceCompanion {
    public final serialization.CancellableJob serializer() {
        return ResourceSerializer.instance;
    }
}
