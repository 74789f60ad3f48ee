/*
 * Enumerates AudioTrack commands usable as plain functions of the track.
 */
package app.audio2

import android.media.AudioTrack

/** Actions run on the player's `AudioTrack` */
enum class AudioTrackAction : (AudioTrack) -> Unit {
    PAUSE { override fun invoke(track: AudioTrack) = track.pause() },
    /**
     * Only a paused track restarts; other play states are left alone.
     */
    RESUME { override fun invoke(track: AudioTrack) = if (track.playState == AudioTrack.PLAYSTATE_PAUSED) track.play() else Unit },
}
