// Stand-in for androidx.datastore-core (an AAR on Google's Maven only): the data flow's emit that FlowEmitContinuation resumes (not rebuilt).
package app.datastore;

public final class StoreDataFlow {
    public Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        throw new UnsupportedOperationException("DataStore is not rebuilt");
    }
}
