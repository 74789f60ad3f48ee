/*
 * Resumption record for the static DataStoreImpl.c; invokeSuspend saves the resumed value in
 * value2, leaving value untouched, flags stateBits, and re-enters c with the owner, null and
 * itself.
 */
package app.datastore;

public final class StoreInitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final DataStoreImpl owner;

    public H8.u_2 state;
    public Object value;
    public DataStoreImpl store;
    public Object value2;
    public int stateBits;

    public StoreInitContinuation(DataStoreImpl owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value2 = value;
        this.stateBits |= Integer.MIN_VALUE;
        return DataStoreImpl.c(this.owner, null, this);
    }
}
