package app.avatar

import android.util.Log
import bootstrap.fetchBootstrap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * Resolves the current region through the bootstrap client. Yields null when no region is
 * returned or the request fails.
 */
internal fun launchBootstrapFetch(appId: String, sdkVersion: String): Deferred<String?> =
    CoroutineScope(Dispatchers.IO).async {
        try {
            // Both a missing RegionInfo and an empty current value lead to a null result.
            fetchBootstrap(appId, sdkVersion, null).region?.current?.takeIf { it.isNotEmpty() }
        } catch (t: Throwable) {
            Log.w("RegionResolver", "auto resolve error: " + t.message)
            null
        }
    }
