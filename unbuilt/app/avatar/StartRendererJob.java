/*
 * create builds a new instance on the given continuation with arity 2, and invoke runs it straight
 * away. invokeSuspend checks the incoming result and then calls ClockSync.recalibrate
 * synchronously.
 */
package app.avatar;

import kotlin.jvm.functions.Function2;

/** Coroutine step that asks ClockSync to recalibrate. */
public final class StartRendererJob extends kotlin.coroutines.jvm.internal.SuspendLambda
        implements Function2 {

    @Override
    public kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new StartRendererJob(2, completion);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        StartRendererJob job = (StartRendererJob) create((kotlinx.coroutines.CoroutineScope) p1, (kotlin.coroutines.Continuation) p2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // The value from invokeSuspend is ignored, so invoke always returns Unit.
        job.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown, so recalibration is skipped in that case.
        kotlin.ResultKt.throwOnFailure(result);

        ClockSync.INSTANCE.recalibrate();
        return kotlin.Unit.INSTANCE;
    }

    /**
     * The arity is supplied by the caller; create always passes 2.
     */
    public StartRendererJob(int arity, kotlin.coroutines.Continuation completion) {
        super(arity, completion);
    }
}
