package app.datastore;

import kotlin.jvm.functions.Function2;

import n8.i_2;

public final class NewerStatePredicate extends i_2 implements Function2 {

    public final State baseState;

    public Object state;

    public NewerStatePredicate(State baseState, l8.e_2 completion) {
        super(2, completion);
        // baseState is read whenever the emitted state is a SuccessState, so it must not be null
        // in that case.
        this.baseState = baseState;
    }

    @Override
    public final l8.e_2 create(Object value, l8.e_2 completion) {
        NewerStatePredicate cont = new NewerStatePredicate(this.baseState, completion);
        cont.state = value;
        return cont;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((NewerStatePredicate)create((State)value, (l8.e_2)completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        n4.x_2.y(result);
        State currentState = (State)this.state;
        // True only for a SuccessState whose a is at most baseState.a; any other state gives
        // false.
        return currentState instanceof SuccessState && currentState.a <= this.baseState.a;
    }
}
