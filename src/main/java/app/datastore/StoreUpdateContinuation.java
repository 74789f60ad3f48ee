/*
 * Resumption record for owner.h, with step and store fields; invokeSuspend saves the resumed
 * value, sets the sign bit of stateBits, and re-enters h with itself.
 */
package app.datastore;

public final class StoreUpdateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final DataStoreImpl owner;

    public Object value;
    public int step;
    public DataStoreImpl store;
    public int stateBits;

    public StoreUpdateContinuation(DataStoreImpl owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.h(this);
    }
}
