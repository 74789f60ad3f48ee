// Stand-in for androidx.datastore-core (an AAR on Google's Maven only): the file read that FileReadContinuation resumes (not rebuilt).
package app.datastore;

public final class FileStorage {
    public static Object a(FileStorage storage, kotlin.coroutines.Continuation continuation) {
        throw new UnsupportedOperationException("DataStore is not rebuilt");
    }
}
