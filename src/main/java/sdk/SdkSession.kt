package sdk

import app.avatar.RegionResolver

/** Gate for calls that need the SDK's region. */
object SdkSession {
    /** Suspends until initialize() has chosen a region (the region barrier of RegionResolver). */
    suspend fun ensureInitialized() {
        RegionResolver._regionFlow.await()
    }
}
