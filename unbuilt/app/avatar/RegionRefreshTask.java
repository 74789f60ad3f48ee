package app.avatar;

import android.util.Log;

import bootstrap.BootstrapClient;
import bootstrap.RegionInfo;

import kotlin.jvm.functions.Function2;

import okhttp3.MediaType;

public final class RegionRefreshTask extends n8.i_2 implements Function2 {

    public final String baseUrl;
    public final String region;

    public RegionRefreshTask(String baseUrl, String region, l8.e_2 completion) {
        super(2, completion);
        this.baseUrl = baseUrl;
        this.region = region;
    }

    @Override
    public final l8.e_2 create(Object obj, l8.e_2 continuation) {
        return new RegionRefreshTask(this.baseUrl, this.region, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each invoke builds a new task from the same baseUrl and region and runs it immediately.
        return ((RegionRefreshTask)create((H8.B_2)p1, (l8.e_2)p2)).invokeSuspend(g8.w_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        m8.a_2 coroutine_SUSPENDED = m8.a_2.COROUTINE_SUSPENDED;
        n4.x_2.y(obj);
        try {
            MediaType JSON_MEDIA_TYPE = BootstrapClient.JSON_MEDIA_TYPE;
            RegionInfo info = BootstrapClient.fetch(this.baseUrl, this.region, null).info;
            if (info != null) {
                String url = info.current;
                // A null info, a null URL or an empty URL all give null, never an empty string.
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
