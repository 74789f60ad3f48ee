package app.audio

import android.media.AudioManager
import android.os.Build
import io.flutter.plugin.common.MethodChannel

/** Puts the media route back once recording has settled (SettleCallback answers the call). */
class RecordingAudioRouter(private val audioManager: AudioManager) {
    @JvmField
    var recordingActive = false

    /** Settles at once: nothing records through this router when the call comes. */
    fun restoreRecordingRoute(forceRefresh: Boolean, result: MethodChannel.Result) {
        SettleCallback(this, result, forceRefresh).invoke(true, if (recordingActive) "recording_stopped" else "idle")
    }

    /** Back to the normal mode without a communication device or the speakerphone; false when nothing was changed. */
    fun restoreRoute(settled: Boolean): Boolean {
        if (!settled || audioManager.mode == AudioManager.MODE_NORMAL && !audioManager.isSpeakerphoneOn) return false
        audioManager.mode = AudioManager.MODE_NORMAL
        audioManager.isSpeakerphoneOn = false
        if (Build.VERSION.SDK_INT >= 31) audioManager.clearCommunicationDevice()
        return true
    }

    fun describeRestore(reason: String, forceRefresh: Boolean, restored: Boolean): Map<String, Any?> = mapOf(
        "restored" to restored, "reason" to reason, "forceRefresh" to forceRefresh,
        "mode" to audioManager.mode, "speakerphoneOn" to audioManager.isSpeakerphoneOn
    )
}
