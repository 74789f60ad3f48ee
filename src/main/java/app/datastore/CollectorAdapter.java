package app.datastore;

// Forwards each emitted value to the wrapped target, depending on kind.
public final class CollectorAdapter implements kotlinx.coroutines.flow.FlowCollector {

    public final int kind;

    public final Object target;

    public CollectorAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        // kind decides how target is cast: 0 to DataStoreImpl, 1 to V.a_2, anything else to
        // i6.y_2. A mismatch throws ClassCastException.
        switch (this.kind) {
            case 0:
                kotlin.Unit unit = (kotlin.Unit)value;
                DataStoreImpl store = ((DataStoreImpl)this.target);
                if(!(store.h.m() instanceof LoadingState)) {
                    // re-read only once the store has left the loading state
                    Object update = DataStoreImpl.e(store, true, continuation);
                    // A suspension marker is passed straight through so the caller suspends; any
                    // finished result is replaced by kotlin.Unit.INSTANCE.
                    return update == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED? update : kotlin.Unit.INSTANCE;
                } else {
                    return kotlin.Unit.INSTANCE;
                }
            case 1:
                ((V.a_2)this.target).accept(value);
                return kotlin.Unit.INSTANCE;
            default:
                ((i6.y_2)this.target).a.set((i6.m_2)value);
                return kotlin.Unit.INSTANCE;
        }
    }
}
