/*
 * Coroutine body that fetches bootstrap data for one region and returns its current URL, or null.
 * create binds a new task to the same baseUrl and region, invoke starts it with Unit, and
 * invokeSuspend fetches in one step, never returning the suspension marker. Any Throwable is
 * logged under the RegionResolver tag and becomes a null result rather than propagating.
 */
package app.avatar;

import android.util.Log;

import bootstrap.BootstrapClientKt;
import bootstrap.RegionInfo;

import kotlin.jvm.functions.Function2;

import okhttp3.MediaType;

public final class RegionRefreshTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    public final String baseUrl;
    public final String region;

    public RegionRefreshTask(String baseUrl, String region, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.baseUrl = baseUrl;
        this.region = region;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new RegionRefreshTask(this.baseUrl, this.region, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((RegionRefreshTask)create((kotlinx.coroutines.CoroutineScope)p1, (kotlin.coroutines.Continuation)p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutine_SUSPENDED = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows at once if resumed with a failure, before any network call is made.
        kotlin.ResultKt.throwOnFailure(obj);
        try {
            MediaType JSON_MEDIA_TYPE = BootstrapClientKt.jsonMediaType;
            RegionInfo info = BootstrapClientKt.fetchBootstrap(this.baseUrl, this.region, null).getRegion();
            if (info != null) {
                String url = info.getCurrent();
                // An empty string counts as absent: a current value of "" returns null, the same
                // as missing region info or a null URL.
                if (url != null && url.length() > 0) {
                    return url;
                }
            }
            return null;
        } catch (Throwable t) {
            Log.d("RegionResolver", "background refresh failed (cached value stays): " + t.getMessage());
            return null;
        }
    }
}
