/*
 * Resumption record with iterator, source and value fields but no owner; invokeSuspend saves the
 * resumed value, flags stateBits, and re-enters the static w2.b_2.a with two nulls and itself.
 */
package app.datastore;

import java.io.Serializable;
import java.util.Iterator;

public final class IteratorContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Iterator iterator;
    public Object value;
    public Serializable source;
    public int stateBits;

    public IteratorContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        this.stateBits |= Integer.MIN_VALUE;
        return w2.b_2.a(null, null, this);
    }
}
