/*
 * Suspend lambda over a State that answers whether loading has finished. create copies the
 * argument into a fresh instance and invoke runs it at once with Unit, so each call tests only its
 * own argument.
 */
package app.datastore;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class HasDataPredicate extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object state;

    public HasDataPredicate(int argumentCount, kotlin.coroutines.Continuation completion) { super(argumentCount, completion); }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        HasDataPredicate cont = new HasDataPredicate(2, completion);
        cont.state = value;
        return cont;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((HasDataPredicate)create((State)value, (kotlin.coroutines.Continuation)completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        // Yields a boxed Boolean; a null state is not a LoadingState, so it gives true.
        return ((State)state instanceof LoadingState) ? false : true;
    }
}
