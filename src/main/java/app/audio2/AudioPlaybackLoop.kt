/*
 * Streams audio chunks from the player's frame channel into its AudioTrack inside a coroutine,
 * then pads the track with silence and ends the conversation. It shares state with the player: it
 * reads the session counters and startFrame, adds and updates stall events in syncEvents, clears
 * drainJob on a failed exit, and updates the playback state. Control runs in order: start the
 * track, loop over chunks until the end check passes, then run the silence loop and call
 * interruptConversation.
 */
package app.audio2

import android.media.AudioTrack
import android.os.SystemClock
import app.avatar.AvatarTracker
import app.avatar.ClockSync
import app.avatar.LogLevel
import app.avatar.ServerError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.yield

/**
 * Plays one streaming conversation through the [StreamingAudioPlayer]'s AudioTrack: writes the received
 * chunks until the stream has ended and everything was written, then pads with silence until the
 * playback head reaches the player's end marker (for at most 5 s) and ends the conversation.
 */
internal class AudioPlaybackLoop(private val player: StreamingAudioPlayer, private val looping: Boolean) : suspend (CoroutineScope) -> Unit {
    /**
     * Runs the loop with the given scope as receiver, so an instance can be launched wherever a
     * suspend (CoroutineScope) lambda is expected.
     */
    override suspend fun invoke(scope: CoroutineScope) = scope.run()

    suspend fun CoroutineScope.run() {
        val audioTrack = player.audioTrack
        if (audioTrack.state != android.media.AudioTrack.STATE_INITIALIZED) {
            AvatarTracker.error("Player", "AudioTrack is not initialized for play(). state=" + audioTrack.state)
            AvatarTracker.event(LogLevel.ERROR, "audio_track_invalid_state", arrayOf("description" to "AudioTrack play invalid state", "audio_track_state" to audioTrack.state.toString()), false)
            // Each early exit clears drainJob and returns before interruptConversation, so the
            // conversation is not ended here.
            player.drainJob = null
            return
        }
        try {
            audioTrack.play()
        } catch (e: IllegalStateException) {
            AvatarTracker.error("Player", "Failed to start AudioTrack.", e)
            AvatarTracker.event(LogLevel.ERROR, "audio_track_play_failed", arrayOf("description" to (e.message ?: e.javaClass.simpleName)), false)
            player.drainJob = null
            player.onEvent?.invoke(ServerError(e.message ?: "AudioTrack start failed", 0))
            return
        }
        // A Paused state stays Paused.
        if (player.playbackState != PlaybackState.Paused) {
            player.setPlaybackState(PlaybackState.Playing, looping)
        }

        // dropTail turns off the end check once it has found a non-positive startFrame,
        // trackRestart marks an open stall event, and finishMarker holds the head position that
        // the silence loop waits for.
        var dropTail = false
        var trackRestart = false
        var pendingData: AudioChunk? = null
        var finishMarker = 0

        var framesWritten = 0L
        while (true) {
            yield()
            // No chunk is taken while the track is paused, because this polls every 100 ms until
            // it resumes.
            while (audioTrack.playState == android.media.AudioTrack.PLAYSTATE_PAUSED) {
                delay(100)
            }

            if (pendingData == null) {
                // Wait at most 2s for the next chunk.
                pendingData = withTimeoutOrNull(2000) { player.frameChannel.receive() }
            }

            if (pendingData == null) {
                val endTime = player.startFrame.toLong()
                // A stall is recorded only while the end frame is still 0, the state is Playing
                // and no stall is open, so a long gap yields one event rather than one every 2 s.
                if (endTime == 0L && player.playbackState == PlaybackState.Playing && !trackRestart) {
                    val playbackHeadPosition = try {
                        audioTrack.playbackHeadPosition
                    } catch (e: Exception) { -1 }
                    AvatarTracker.warn("Player", "Audio buffer stall: no data received for 2s, end=false, pushed=" + player.session.queuedCount + ", head=" + playbackHeadPosition)
                    player.syncEvents.add(AudioStallEvent(ClockSync.toWallTime(SystemClock.elapsedRealtime()), player.session.dropCount, SystemClock.elapsedRealtime()))
                    trackRestart = true
                }
                continue
            }

            if (trackRestart) {
                // The first chunk after a stall closes the latest event if it is still open,
                // recording its duration since enterMono and the drop count at recovery.
                player.syncEvents.lastOrNull()?.let { if (it.durationMs == null) {
                    it.durationMs = SystemClock.elapsedRealtime() - it.enterMono
                    it.framesAtRecover = player.session.dropCount
                } }
                trackRestart = false
            }

            // Drop chunks of any other conversation.
            val live = pendingData!!
            if (live.conversationId != player.session.id) { pendingData = null; continue }

            val written = try {
                audioTrack.write(live.data, live.offset, live.length, android.media.AudioTrack.WRITE_NON_BLOCKING)
            } catch (e: IllegalStateException) {
                AvatarTracker.error("Player", "AudioTrack write threw, audio interrupted (e.g. incoming call): ${e.message}")
                AvatarTracker.event(LogLevel.ERROR, "audio_track_write_failed", arrayOf("avatar_id" to player.avatar.id, "conversation_id" to player.session.id, "description" to (e.message ?: e.javaClass.simpleName)), false)
                player.drainJob = null
                return
            }
            // The byte count is halved, so writing 4096 bytes adds 2048 to framesWritten.
            if (written > 0) framesWritten += written / 2
            // On a negative result the error is logged and pendingData is cleared below, so the
            // chunk is dropped.
            if (written < 0) {
                AvatarTracker.error("Player", "AudioTrack write error: $written")
                AvatarTracker.event(LogLevel.ERROR, "audio_track_write_failed", arrayOf("description" to "AudioTrack write error", "write_result" to written.toString()), false)
            } else if (written < live.length) {
                // The unwritten rest is retried after 100 ms: a 4096-byte chunk with 1000 bytes
                // written resumes at offset+1000 with 3096 bytes.
                pendingData = AudioChunk(live.conversationId, live.data, live.offset + written, live.length - written)
                delay(100); continue
            } else {
                if (dropTail == false) {
                    val endTime = player.startFrame.toLong()
                    // The check passes once startFrame is nonzero and framesWritten is at least
                    // queuedCount − 1024; for example, with queuedCount 50000, at least 48976
                    // frames must be written.
                    if (!(endTime == 0L
                            || framesWritten < (player.session.queuedCount.toLong() - 1024))) {
                        finishMarker = player.startFrame
                        // A positive end frame clears the notification marker and moves on to
                        // padding; otherwise dropTail is set and writing continues without the
                        // check.
                        if (finishMarker > 0) {
                            runCatching {
                                audioTrack.setNotificationMarkerPosition(0)
                            }
                            break
                        }
                        dropTail = true
                    }
                }
            }
            pendingData = null
        }

        // Write silence until the playback head reaches the end marker, for at most 5s.
        val silence = ByteArray(2048)
        val deadline = SystemClock.elapsedRealtime() + 5000
        while (SystemClock.elapsedRealtime() < deadline) {
            yield()
            while (audioTrack.playState == android.media.AudioTrack.PLAYSTATE_PAUSED) {
                delay(100)
            }
            val frame = try {
                audioTrack.playbackHeadPosition
            } catch (e: Exception) { -1 }
            if (frame < 0 || frame >= finishMarker) {
                break
            }
            runCatching {
                audioTrack.write(silence, 0, silence.size, android.media.AudioTrack.WRITE_NON_BLOCKING)
            }
            delay(50)
        }
        // Reached after padding, whether the head reached the marker or the 5 s deadline expired.
        player.interruptConversation(emitAnalytics = true)
    }
}
