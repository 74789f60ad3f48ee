package app.datastore;

public final class FlowEmitContinuation extends n8.c_2 {

    public final StoreDataFlow collector;

    public Object value;
    public int stateBits;

    public FlowEmitContinuation(StoreDataFlow collector, l8.e_2 completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        this.stateBits |= Integer.MIN_VALUE;
        // Re-enters collector.emit with a null value; the resumed result is kept in value.
        return this.collector.emit(null, this);
    }
}
