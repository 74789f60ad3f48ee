/*
 * Suspend lambda testing a State against the baseState fixed at construction; create reuses that
 * baseState for each fresh instance, and invoke runs the test at once.
 */
package app.datastore;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class NewerStatePredicate extends SuspendLambda implements Function2<Object, Object, Object> {

    public final State baseState;

    public Object state;

    public NewerStatePredicate(State baseState, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.baseState = baseState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        NewerStatePredicate cont = new NewerStatePredicate(this.baseState, completion);
        cont.state = value;
        return cont;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((NewerStatePredicate)create((State)value, (kotlin.coroutines.Continuation)completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        State currentState = (State)this.state;
        // True only for a SuccessState whose a is at most baseState.a: with baseState.a of 5, a
        // success with 3 or 5 gives true and one with 6 gives false, while any non-success or null
        // state gives false.
        return currentState instanceof SuccessState && currentState.a <= this.baseState.a;
    }
}
