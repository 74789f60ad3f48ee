package app.avatar

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * Starts the bootstrap region fetch on the IO dispatcher: [RegionResolveTask] for the auto path,
 * [RegionRefreshTask] for the background refresh.
 */
@Suppress("UNCHECKED_CAST")
internal fun launchBootstrapFetch(appId: String, accessToken: String, refresh: Boolean = false): Deferred<String?> =
    CoroutineScope(Dispatchers.IO).async(block = (if (refresh) RegionRefreshTask(appId, accessToken, null)
        else RegionResolveTask(appId, accessToken, null)) as suspend CoroutineScope.() -> String?)
