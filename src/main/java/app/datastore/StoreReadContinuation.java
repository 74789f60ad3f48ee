/*
 * Resumption record for the static DataStoreImpl.e; invokeSuspend re-enters e with the owner,
 * false and itself, where CollectorAdapter calls e with true, and returns e's result directly.
 */
package app.datastore;

public final class StoreReadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final DataStoreImpl owner;

    public State snapshot;
    public Object value;
    public boolean changed;
    public DataStoreImpl store;
    public int stateBits;

    public StoreReadContinuation(DataStoreImpl owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        this.stateBits |= Integer.MIN_VALUE;
        return DataStoreImpl.e(this.owner, false, this);
    }
}
