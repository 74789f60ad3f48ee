/*
 * Resumption record for owner.v, holding a service field; invokeSuspend saves the resumed value,
 * flags stateBits, and re-enters v with itself, returning whatever v returns.
 */
package app.datastore;

public final class ReadFlowContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final com.google.firebase.messaging.w_2 owner;

    public com.google.firebase.messaging.w_2 service;
    public Object value;
    public int stateBits;

    public ReadFlowContinuation(com.google.firebase.messaging.w_2 owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.v(this);
    }
}
