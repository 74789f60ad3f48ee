package app.datastore;

import kotlin.jvm.functions.Function2;

import n8.i_2;

public final class NoOpCollector extends i_2 implements Function2 {

    public NoOpCollector(int argumentCount, l8.e_2 completion) { super(argumentCount, completion); }

    @Override public final l8.e_2 create(Object value, l8.e_2 completion) {
        // Ignores the given value and always uses argument count 2, which matches the two-argument
        // invoke.
        return new NoOpCollector(2, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((NoOpCollector)create((K8.e_2)value, (l8.e_2)completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        n4.x_2.y(result);
        // The emitted value is never read; every call returns kotlin.Unit.INSTANCE.
        return kotlin.Unit.INSTANCE;
    }
}
