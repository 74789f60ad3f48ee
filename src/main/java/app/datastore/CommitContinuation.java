/*
 * Resumption record for StoreSession.commit; invokeSuspend saves the resumed value and re-enters
 * commit with null and itself.
 */
package app.datastore;

public final class CommitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final StoreSession owner;

    public Q8.c_2 transform;
    public Object value;
    public boolean committed;
    public int stateBits;

    public CommitContinuation(StoreSession owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        // OR with Integer.MIN_VALUE sets only the sign bit and keeps the low bits: a stateBits of
        // 2 becomes -2147483646.
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.commit(null, this);
    }
}
