package app.audio2

/** Suspends on the frame channel */
internal suspend fun StreamingAudioPlayer.awaitPendingContinuation() = frameChannel.w()
