package app.avatar

import android.content.Context
import android.util.Log
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal object RegionResolver {

    /** Set once [resolveRegion] has started; cleared again only if the cache-miss bootstrap fails. */
    @Volatile
    var _regionResolved: Boolean = false

    /** Completed once a region has been chosen. */
    val _regionFlow: CompletableDeferred<Unit> = CompletableDeferred()

    /**
     * Failures are logged and swallowed; apply() persists asynchronously.
     */
    fun writeCache(ctx: Context, region: String) {
        try {
            ctx.getSharedPreferences("avatarkit_region", Context.MODE_PRIVATE)
                .edit().putString("cached_region", region).apply()
        } catch (e: Throwable) {
            Log.w("RegionResolver", "writeCache failed: ${e.message}")
        }
    }

    /** Cached region, or null when absent, empty or unreadable. */
    fun readCache(ctx: Context): String? {
        return try {
            val value = ctx.getSharedPreferences("avatarkit_region", Context.MODE_PRIVATE)
                .getString("cached_region", null)
            // An empty stored value counts as absent and leads to the fetch path.
            if (value != null && value.isNotEmpty()) value else null
        } catch (e: Throwable) {
            Log.w("RegionResolver", "readCache failed: ${e.message}")
            null
        }
    }

    /**
     * Runs at most once per process. Updates [DeviceProfile] and completes
     * the region barrier.
     *
     * Resolution strategy by [explicitRegion]:
     *
     *  - **`"auto"`:**
     *      - **Cache hit** → use the cached value, then launch a background
     *        refresh via [regionRefreshLauncher] to update the cache for NEXT
     *        launch. Current session does NOT re-bind.
     *      - **Cache miss** → bootstrap under a 5 s timeout on the IO
     *        dispatcher. On hit, bind this session AND write the cache. On
     *        timeout/error, fall back to the cached region or "us-west", emit
     *        `region_resolve_failed`, and do NOT cache the fallback.
     *
     *  - **Explicit region** → no bootstrap fetch, no cache access, no
     *    background refresh; only the barrier is released.
     */
    suspend fun resolveRegion(
        ctx: Context,
        appId: String,
        accessToken: String,
        explicitRegion: String,
    ) {
        // Hard barrier: the whole state machine runs at most once per process.
        // `synchronized` around the boolean swap because callers may be on
        // any thread.
        synchronized(this) {
            // The flag is set before any work, so a second call returns at once even while the
            // first is still running.
            if (_regionResolved) return
            _regionResolved = true
        }

        // Path 1: explicit region
        // Don't consult the cache, don't fetch, don't refresh; just release
        // the region barrier.
        if (explicitRegion != "auto") {
            Log.i("RegionResolver", "explicit region → $explicitRegion")
            // DeviceProfile is not updated on this path; only the barrier is released.
            _regionFlow.complete(Unit)
            return
        }

        // Path 2: cache hit — bind cached, refresh in background
        val cached = readCache(ctx)
        if (cached != null) {
            Log.i("RegionResolver", "auto → $cached (cached, refreshing in background)")
            // The region is bound before the barrier completes, so waiters see it.
            AvatarSDK.updateRegion(cached)
            _regionFlow.complete(Unit)
            // A fresh scope not tied to the caller; the refresh is not cancelled with it and only
            // reaches the cache.
            CoroutineScope(Dispatchers.IO).launch {
                regionRefreshLauncher(ctx, appId, accessToken)
            }
            return
        }

        // Path 3: cache miss — bootstrap under the timeout
        val fresh = try {
            withContext(Dispatchers.IO) {
                autoRegionResolver(ctx, appId, accessToken)
            }
        } catch (e: Throwable) {
            synchronized(this) { _regionResolved = false }
            throw e
        }
        AvatarSDK.updateRegion(fresh)
        _regionFlow.complete(Unit)
    }
}
