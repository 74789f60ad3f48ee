package app.datastore

import kotlinx.coroutines.flow.conflate

// Waits for initialization, then follows update notifications, keeping only the latest
internal suspend fun StoreImpl<*>.collectFlow() {
    // No update is collected before initialization finishes. Conflate lets a slow collector skip
    // stale notifications.
    initializer.job.join()
    coordinator().updates.conflate().collect(UpdateCollector(this, 0))
}
