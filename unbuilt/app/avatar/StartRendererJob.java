package app.avatar;

import kotlin.jvm.functions.Function2;

/** Coroutine step that asks ClockSync to recalibrate. */
public final class StartRendererJob extends n8.i_2
        implements Function2 {

    @Override
    public l8.e_2 create(Object value, l8.e_2 completion) {
        return new StartRendererJob(2, completion);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // invoke ignores what invokeSuspend returns and always hands back the constant it passed
        // in.
        StartRendererJob job = (StartRendererJob) create((H8.B_2) p1, (l8.e_2) p2);
        g8.w_2 unit = g8.w_2.a;
        job.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object result) {
        m8.a_2 suspended = m8.a_2.COROUTINE_SUSPENDED;
        n4.x_2.y(result);

        // Nothing after this call suspends, so the step finishes in one invocation.
        ClockSync.INSTANCE.recalibrate();
        return g8.w_2.a;
    }

    public StartRendererJob(int arity, l8.e_2 completion) {
        super(arity, completion);
    }
}
