/*
 * Resumption record for the static DataStoreImpl.b, with transform and store fields; invokeSuspend
 * saves the resumed value, flags stateBits, and re-enters b with the owner and itself.
 */
package app.datastore;

public final class StoreRetryContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final DataStoreImpl owner;

    public Q8.c_2 transform;
    public DataStoreImpl store;
    public Object value;
    public int stateBits;

    public StoreRetryContinuation(DataStoreImpl owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        this.stateBits |= Integer.MIN_VALUE;
        return DataStoreImpl.b(this.owner, this);
    }
}
