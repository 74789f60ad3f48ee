package app.audio2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import app.callbacks.CallbackPayload;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import util.core.UnitValue;

public final class InvokeCallbackCoroutine extends SuspendLambda implements Function2 {

    public final Function1 callback;

    public final CallbackPayload payload;

    public InvokeCallbackCoroutine(Function1 function1, CallbackPayload callbackPayload, Continuation coroutineContinuation) {
        super(2, coroutineContinuation);
        this.callback = function1;
        this.payload = callbackPayload;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((InvokeCallbackCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation coroutineContinuation) {
        return new InvokeCallbackCoroutine(this.callback, this.payload, coroutineContinuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result, so the callback does not run in that case.
        ResultKt.throwOnFailure(obj);
        this.callback.invoke(this.payload);
        return UnitValue.INSTANCE;
    }
}
