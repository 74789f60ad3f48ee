package app.datastore;

import kotlin.jvm.functions.Function2;

// A context element marking that the caller is inside updateData on this store.
public final class NestedUpdateGuard implements kotlin.coroutines.CoroutineContext.Element {

    /**
     * The enclosing guard, or null at the outermost level; checkNesting walks this chain with one
     * recursive call per level.
     */
    public final NestedUpdateGuard parent;

    public final DataStoreImpl store;

    public NestedUpdateGuard(NestedUpdateGuard parent, DataStoreImpl store) {
        this.parent = parent;
        this.store = store;
    }

    // complains only on the same store instance; updates on two different stores may
    // nest
    public final void checkNesting(DataStoreImpl candidate) {
        // Reference equality: an equal but distinct store instance never triggers the exception.
        if (this.store == candidate) {
            // updates made in the parent updateData call would not be visible to the nested
            // updateData call
            throw new IllegalStateException("Calling updateData inside updateData on the same DataStore instance is not supported\nsince updates made in the parent updateData call will not be visible to the nested\nupdateData call. See https://issuetracker.google.com/issues/241760537 for details.");
        }
        // otherwise check the enclosing guards
        NestedUpdateGuard parent = this.parent;
        if (parent != null) {
            parent.checkNesting(candidate);
        }
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        // Applies operation to this one element only.
        return operation.invoke(initial, this);
    }

    @Override
    public final kotlin.coroutines.CoroutineContext.Key getKey() {
        // Every guard returns the same shared key instance.
        return StoreContextKey.KEY;
    }

    @Override
    public final kotlin.coroutines.CoroutineContext.Element get(kotlin.coroutines.CoroutineContext.Key key) { return kotlin.coroutines.CoroutineContext.Element.DefaultImpls.get(this, key); }

    @Override
    public final kotlin.coroutines.CoroutineContext minusKey(kotlin.coroutines.CoroutineContext.Key key) { return kotlin.coroutines.CoroutineContext.Element.DefaultImpls.minusKey(this, key); }

    @Override
    public final kotlin.coroutines.CoroutineContext plus(kotlin.coroutines.CoroutineContext context) { return kotlin.coroutines.CoroutineContext.Element.DefaultImpls.plus(this, context); }
}
