package app.datastore

// Reads the state; on failure the version comes from the coordinator only when flag is set
suspend fun <T> StoreImpl<T>.fallbackFlag(fallbackVersion: Int, flag: Boolean): Pair<StoreState<T>, Boolean> {
    val state: StoreState<T> = try {
        readState(flag)
    } catch (e: Throwable) {
        // With flag false and fallbackVersion 4, this gives ReadFailure(4, e) without asking the
        // coordinator.
        val version = if (!flag) fallbackVersion else coordinator().getVersion()
        ReadFailure(version, e)
    }
    // The flag is returned unchanged.
    return Pair(state, flag)
}
