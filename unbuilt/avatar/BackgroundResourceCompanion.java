/*
 * Gives callers the BackgroundResourceSerializer singleton, typed as a CancellableJob.
 */
package avatar;

public final class BackgroundResourceCompanion {
    public final serialization.CancellableJob serializer() {
        return BackgroundResourceSerializer.INSTANCE;
    }
}
