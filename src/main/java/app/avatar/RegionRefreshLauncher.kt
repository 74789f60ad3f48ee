package app.avatar

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the background region refresh on the IO dispatcher.
 */
internal suspend fun regionRefreshLauncher(
    ctx: Context,
    appId: String,
    accessToken: String,
) = withContext(Dispatchers.IO) {
    // Suspends until the refresh writes the cache or gives up after 5 s.
    regionBackgroundRefresh(ctx, appId, accessToken)
}
