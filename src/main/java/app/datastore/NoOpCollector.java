/*
 * Suspend lambda that takes a FlowCollector and finishes immediately with Unit without touching
 * it; create ignores its value argument and builds a fresh instance.
 */
package app.datastore;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class NoOpCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    public NoOpCollector(int argumentCount, kotlin.coroutines.Continuation completion) { super(argumentCount, completion); }

    @Override public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new NoOpCollector(2, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // The FlowCollector cast still runs, so a non-null argument of another type throws
        // ClassCastException even though it is then discarded.
        return ((NoOpCollector)create((kotlinx.coroutines.flow.FlowCollector)value, (kotlin.coroutines.Continuation)completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        // The emitted value is never read; every call returns kotlin.Unit.INSTANCE.
        return kotlin.Unit.INSTANCE;
    }
}
