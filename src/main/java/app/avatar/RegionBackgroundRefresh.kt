package app.avatar

import android.content.Context
import android.util.Log
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Writes the prefetched value to the SharedPreferences cache
 * ([RegionResolver.writeCache]) but does NOT touch `DeviceProfile` /
 * `_regionResolved` — the current session keeps the region chosen at
 * launch, and this call only warms the cache for the next one.
 */
internal suspend fun regionBackgroundRefresh(
    ctx: Context,
    appId: String,
    accessToken: String,
) {
    // A timeout or a null result returns without writing, so the existing cache is kept.
    val fresh = withTimeoutOrNull(5000L) {
        launchBootstrapFetch(appId, accessToken, refresh = true).await()
    } ?: return
    RegionResolver.writeCache(ctx, fresh)
    Log.i("RegionResolver", "background refresh → $fresh (applies next launch)")
}
