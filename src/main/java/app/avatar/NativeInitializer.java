/*
 * Coroutine body that asks the native core for its version string and times the request with the
 * wall clock. It saves the start and end milliseconds on AvatarSDK as a Pair, logs the version,
 * and returns Unit without suspending.
 */
package app.avatar;

import ai.vallavex.avatarkit.avatar.AvatarCore;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

public final class NativeInitializer extends SuspendLambda implements Function2<Object, Object, Object> {
    public NativeInitializer(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NativeInitializer(2, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((NativeInitializer) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The start time is taken before getAvatarCore() runs, so the recorded span covers that
        // getter as well as nativeGetVersion.
        long jCurrentTimeMillis = System.currentTimeMillis();
        String nativeGetVersion = AvatarSDK.INSTANCE.getAvatarCore().nativeGetVersion();
        AvatarSDK avatarSdk = AvatarSDK.INSTANCE;
        // The Pair is (start, end), so the difference of its values is the duration; for example,
        // 1000 and 1012 give 12 ms.
        avatarSdk.setLastPair(new Pair(jCurrentTimeMillis, System.currentTimeMillis()));
        AvatarTracker.INSTANCE.info("SDK", "AvatarCore initialized, version: " + nativeGetVersion, null);
        return Unit.INSTANCE;
    }
}
