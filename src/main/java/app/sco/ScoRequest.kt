package app.sco

import android.media.AudioManager
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A voice-call route change waiting for the Bluetooth SCO state it asked for. The first completion,
 * from the SCO broadcast or from the timeout (app.dispatch.DispatchTask kind 2), hands (ok, error)
 * to the callback (app.audio.VoiceCallAudioCallback); later ones are dropped.
 */
class ScoRequest(@JvmField val audioManager: AudioManager, private val callback: (Boolean, String?) -> Any?) {
    private val completed = AtomicBoolean(false)

    fun complete(error: String?, ok: Boolean) {
        if (completed.compareAndSet(false, true)) {
            callback(ok, error)
        }
    }
}
