package app.datastore

// Reads the state; a failed read becomes a ReadFailure at the current version
suspend fun <T> StoreImpl<T>.catchResult(): Pair<StoreState<T>, Boolean> {
    // The second value is always true, and the version is read after the failure.
    val state: StoreState<T> = try {
        readState(true)
    } catch (e: Throwable) {
        ReadFailure(coordinator().getVersion(), e)
    }
    return Pair(state, true)
}
