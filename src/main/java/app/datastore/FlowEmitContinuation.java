/*
 * Resumption record for StoreDataFlow.emit; invokeSuspend stores the resumed value and re-enters
 * emit with null and itself, passing its result straight back, suspension marker included.
 */
package app.datastore;

public final class FlowEmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final StoreDataFlow collector;

    public Object value;
    public int stateBits;

    public FlowEmitContinuation(StoreDataFlow collector, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        this.stateBits |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
