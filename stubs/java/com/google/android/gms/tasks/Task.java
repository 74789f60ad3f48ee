// Stand-in for a minified library class that app/mediacodec/TaggedWrapper.java and app/bridge/MultiHandler.kt (kind-switch fragments) and app/deviceid/DeviceIdProvider.kt call; called members only.
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

public abstract class Task<TResult> {
    public abstract boolean isSuccessful();

    public abstract Exception getException();

    public abstract TResult getResult();

    public abstract <X extends Throwable> TResult getResult(Class<X> exceptionType) throws X;

    public abstract <TContinuationResult> Task<TContinuationResult> onSuccessTask(Executor executor, SuccessContinuation<TResult, TContinuationResult> continuation);
}
