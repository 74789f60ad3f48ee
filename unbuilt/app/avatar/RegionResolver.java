package app.avatar;

import android.util.Log;

import bootstrap.BootstrapClient;
import bootstrap.RegionInfo;

import kotlin.jvm.functions.Function2;

import okhttp3.MediaType;

/**
 * Resolves the current region through the bootstrap client. Yields null when no region is
 * returned or the request fails.
 */
public final class RegionResolver extends n8.i_2 implements Function2 {
    public final String region;
    public final String baseUrl;

    public RegionResolver(String baseUrl, String region,
                          l8.e_2 completion) {
        super(2, completion);
        this.baseUrl = baseUrl;
        this.region = region;
    }
    public final l8.e_2 create(Object obj,
                               l8.e_2 completion) {
        return new RegionResolver(this.baseUrl, this.region, completion);
    }

    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance through create, so every run carries its own
        // completion and shares only the two strings.
        return ((RegionResolver) create((H8.B_2) obj,
                (l8.e_2) obj2)).invokeSuspend(g8.w_2.a);
    }

    public final Object invokeSuspend(Object obj) {
        m8.a_2 suspended = m8.a_2.COROUTINE_SUSPENDED;
        n4.x_2.y(obj);
        try {
            MediaType mediaType = BootstrapClient.MEDIA_TYPE;
            // Both a missing RegionInfo and an empty or null current value lead to a null result.
            RegionInfo ri = BootstrapClient.fetch(this.baseUrl, this.region, null).data;
            if (ri != null) {
            String current = ri.current;
            if (current != null && current.length() > 0) return current;
            }
            return null;
        } catch (Throwable t) {
            Log.w("RegionResolver",
                    "auto resolve error: " + t.getMessage());
            return null;
        }
    }
}
