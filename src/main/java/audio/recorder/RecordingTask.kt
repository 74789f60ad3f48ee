package audio.recorder

import android.media.AudioRecord

/**
 * The recorder's reader thread. It reads the AudioRecord until the session is stopped and either
 * appends the PCM to the session's file (counting `dataLength` for the WAV header) or posts each
 * chunk to the stream's listener on the main thread, as long as its stream session is current.
 */
class RecordingTask(
    val plugin: RecorderPlugin,
    val recorder: AudioRecord,
    val bufferSize: Int,
    val emitPcm: Boolean,
    val session: Long,
) : Runnable {

    override fun run() {
        val buffer = ByteArray(bufferSize)
        while (plugin.isRecording.get() && !Thread.currentThread().isInterrupted) {
            val read = recorder.read(buffer, 0, buffer.size)
            if (read < 0) return
            if (read == 0) continue
            if (emitPcm) {
                val chunk = buffer.copyOf(read)
                plugin.mainHandler.post {
                    if (plugin.sessionCount == session && plugin.isRecording.get()) {
                        plugin.eventSink?.success(chunk)
                    }
                }
            } else {
                synchronized(plugin.lock) {
                    // stopRecording detaches the stream under the lock; what is read after that is dropped.
                    if (plugin.recorder !== recorder) return
                    val out = plugin.outputStream ?: return
                    out.write(buffer, 0, read)
                    plugin.dataLength += read
                }
            }
        }
    }
}
