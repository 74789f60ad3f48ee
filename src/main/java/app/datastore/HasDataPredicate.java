package app.datastore;

import kotlin.jvm.functions.Function2;

import n8.i_2;

public final class HasDataPredicate extends i_2 implements Function2 {

    public Object state;

    public HasDataPredicate(int argumentCount, l8.e_2 completion) { super(argumentCount, completion); }

    @Override
    public final l8.e_2 create(Object value, l8.e_2 completion) {
        HasDataPredicate cont = new HasDataPredicate(2, completion);
        // Each call stores the emitted state on a fresh instance, so instances are never reused.
        cont.state = value;
        return cont;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((HasDataPredicate)create((State)value, (l8.e_2)completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        n4.x_2.y(result);
        // True for any state other than LoadingState, error states included; a null state also
        // gives true.
        return ((State)state instanceof LoadingState) ? false : true;
    }
}
