package app.avatar

fun shutdownTask(c: ConversationController) {
    val playback = c.playbackController
    synchronized(playback.queuedItems) {
        playback.queuedItems.clear()
    }
    synchronized(playback.pendingItems) {
        playback.pendingItems.clear()
    }
    // Waits at most 2 s for the worker, and an interrupt here is swallowed.
    runCatching { playback.workerThread.join(2000L) }
}
