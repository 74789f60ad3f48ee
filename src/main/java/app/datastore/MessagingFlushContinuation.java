/*
 * Resumption record for owner.M, with service and token fields; invokeSuspend saves the resumed
 * value, sets the sign bit of stateBits, and re-enters M with itself, returning its result
 * unchanged.
 */
package app.datastore;

public final class MessagingFlushContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final com.google.firebase.messaging.w_2 owner;

    public com.google.firebase.messaging.w_2 service;
    public Object value;
    public Q8.a_2 token;
    public int stateBits;

    public MessagingFlushContinuation(com.google.firebase.messaging.w_2 owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.M(this);
    }
}
