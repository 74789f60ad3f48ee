/*
 * Coroutine body that scores the CPU by counting calls to the native matrix-multiply benchmark. It
 * spins for one second to warm up, then returns, boxed, the number of calls completed in the next
 * second. It never suspends. Without the native library it logs a warning and returns 0. invoke
 * builds a fresh instance for each call before running the body.
 */
package app.avatar;

import ai.vallavex.avatarkit.avatar.AvatarCore;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

public final class CpuScoreBenchmark extends SuspendLambda implements Function2<Object, Object, Object> {
    public CpuScoreBenchmark(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CpuScoreBenchmark(2, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((CpuScoreBenchmark) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        if (AvatarCore.nativeLoaded) {
            // Warm up for one second, then count iterations during the next second.
            long warmupStart = System.nanoTime();
            // 1000000000 ns is one second. System.nanoTime is used because it is monotonic and is
            // not shifted by clock changes.
            while (System.nanoTime() - warmupStart < 1000000000) {
                AvatarCore.benchmarkMatrixMultiply();
            }
            long countStart = System.nanoTime();
            int iterations = 0;
            while (System.nanoTime() - countStart < 1000000000) {
                AvatarCore.benchmarkMatrixMultiply();
                // The loop condition is checked before each call, so a call that starts just
                // before the second ends still runs and is counted once it returns. For example,
                // 3500 calls in the window give a score of 3500.
                iterations++;
            }
            return new Integer(iterations);
        }
        AvatarTracker.INSTANCE.warn("Core", "Skip deviceScoreCPU: native library not loaded", null);
        return new Integer(0);
    }
}
