package app.datastore;

public final class StoreReadContinuation extends n8.c_2 {

    public final DataStoreImpl owner;

    public State snapshot;
    public Object value;
    public boolean changed;
    public DataStoreImpl store;
    public int stateBits;

    public StoreReadContinuation(DataStoreImpl owner, l8.e_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        this.stateBits |= Integer.MIN_VALUE;
        // On resume the flag is always false, unlike the true that CollectorAdapter passes.
        return DataStoreImpl.e(this.owner, false, this);
    }
}
