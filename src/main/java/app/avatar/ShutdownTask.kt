/*
 * Empties both playback frame queues under their own locks, then waits up to two seconds for the
 * handler thread.
 */
package app.avatar

internal fun shutdownTask(c: ConversationController) {
    val playback = c.playbackController
    synchronized(playback.frames) {
        playback.frames.clear()
    }
    synchronized(playback.pendingFrames) {
        playback.pendingFrames.clear()
    }
    runCatching { playback.handlerThread.join(2000L) }
}
