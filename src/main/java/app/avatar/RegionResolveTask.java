/*
 * Coroutine body that asks the bootstrap service at baseUrl for region information and returns the
 * current region name as a string. create copies baseUrl and region onto a new continuation, and
 * invoke runs the copy immediately. The fetch happens inside invokeSuspend, on whatever dispatcher
 * the caller chose.
 */
package app.avatar;

import android.util.Log;

import bootstrap.BootstrapClientKt;
import bootstrap.RegionInfo;

import kotlin.jvm.functions.Function2;

import okhttp3.MediaType;

/**
 * Resolves the current region through the bootstrap client. Yields null when no region is
 * returned or the request fails.
 */
public final class RegionResolveTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final String region;
    public final String baseUrl;

    public RegionResolveTask(String baseUrl, String region,
                          kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.baseUrl = baseUrl;
        this.region = region;
    }
    public final kotlin.coroutines.Continuation create(Object obj,
                               kotlin.coroutines.Continuation completion) {
        return new RegionResolveTask(this.baseUrl, this.region, completion);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((RegionResolveTask) create((kotlinx.coroutines.CoroutineScope) obj,
                (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // Any Throwable is caught, so callers only ever see a string or null and never an
        // exception.
        try {
            MediaType mediaType = BootstrapClientKt.jsonMediaType;
            // The configured region is passed to the request along with the base URL; the third
            // argument is always null here.
            RegionInfo ri = BootstrapClientKt.fetchBootstrap(this.baseUrl, this.region, null).getRegion();
            if (ri != null) {
            String current = ri.getCurrent();
            // An empty current value is treated the same as a missing one and ends in null.
            if (current != null && current.length() > 0) return current;
            }
            return null;
        } catch (Throwable t) {
            // Only the exception message is logged, as a warning under the tag "RegionResolver",
            // without the stack trace.
            Log.w("RegionResolver",
                    "auto resolve error: " + t.getMessage());
            return null;
        }
    }
}
