package app.avatar

import android.content.Context
import android.util.Log
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Fetches the region under a 5 s timeout. On success the value is cached;
 * otherwise falls back to the cached region or "us-west" and reports
 * `region_resolve_failed`.
 */
internal suspend fun autoRegionResolver(
    ctx: Context,
    appId: String,
    accessToken: String,
): String {
    // Capped at 5000 ms; a timeout gives null and is handled like a missing region.
    val fresh = withTimeoutOrNull(5000L) {
        launchBootstrapFetch(appId, accessToken).await()
    }
    if (fresh != null) {
        RegionResolver.writeCache(ctx, fresh)
        Log.i("RegionResolver", "auto → $fresh")
        return fresh
    }

    val cached = RegionResolver.readCache(ctx)
    // The fallback is returned but never cached, so the next launch fetches again.
    val fallback = cached ?: "us-west"

    Log.e(
        "[AvatarKit] RegionResolver",
        "region auto resolve failed, falling back to $fallback (from_cache=${cached != null})",
    )
    AvatarTracker.track(
        LogLevel.ERROR,
        "region_resolve_failed",
        arrayOf(
            "fallback_region" to fallback,
            "from_cache" to (cached != null).toString(),
            "reason" to "bootstrap missing region.current or timeout",
        ),
        false,
    )
    return fallback
}
