package app.audio2

/** Sends the byte array to the frame channel, then updates the session counters, timing and notification marker */
internal suspend fun StreamingAudioPlayer.writeChunk(chunk: ByteArray, sendAnimation: Boolean, seekAudio: Boolean) {
    frameChannel.send(AudioChunk(session.id, chunk, 0, chunk.size))
    // Each 16-bit sample is two bytes, so a 3200-byte chunk adds 1600 samples.
    session.queuedCount += chunk.size / 2

    // Play time of the chunk in milliseconds, at two bytes per sample
    if (sendAnimation) session.timing.recordFrames(chunk.size, seekAudio, chunk.size * 1000L / (sampleRate.toLong() * 2))
    // The marker sits at the total queued so far, so it fires when playback reaches this chunk's
    // end.
    if (seekAudio) audioTrack.setNotificationMarkerPosition(session.queuedCount).also { startFrame = session.queuedCount }
}
