package app.audio2

import android.media.AudioTrack

/** Sets the volume of the `AudioTrack` */
class SetVolumeAction(private val volume: Float) : (AudioTrack) -> Unit {
    /**
     * AudioTrack applies this one gain to all output channels.
     */
    override fun invoke(t: AudioTrack) { t.setVolume(volume) }
}
