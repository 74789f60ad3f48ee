// Stand-in for androidx.datastore-core (an AAR on Google's Maven only): the suspend methods that CommitContinuation and CachedUpdateContinuation resume (not rebuilt).
package app.datastore;

public final class StoreSession {
    public Object commit(Object value, kotlin.coroutines.Continuation continuation) {
        throw new UnsupportedOperationException("DataStore is not rebuilt");
    }

    public Object cachedUpdate(Object value, kotlin.coroutines.Continuation continuation) {
        throw new UnsupportedOperationException("DataStore is not rebuilt");
    }
}
