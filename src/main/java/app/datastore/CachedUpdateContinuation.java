/*
 * Resumption record for StoreSession.cachedUpdate: invokeSuspend stores the resumed value in
 * result, flags stateBits, and re-enters cachedUpdate with a null first argument and itself,
 * returning that call's outcome unchanged.
 */
package app.datastore;

public final class CachedUpdateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final StoreSession owner;

    public Q8.c_2 transform;
    public Object result;
    public Object value;
    public int stateBits;

    public CachedUpdateContinuation(StoreSession owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.cachedUpdate(null, this);
    }
}
