// Stand-in for androidx.datastore-core (an AAR on Google's Maven only): the write that FileWriteContinuation resumes (not rebuilt).
package app.datastore;

public final class Migration {
    public Object write(Object value, kotlin.coroutines.Continuation continuation) {
        throw new UnsupportedOperationException("DataStore is not rebuilt");
    }
}
