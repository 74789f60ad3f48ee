/*
 * Records device audio with Android's AudioRecord, either into a raw PCM or WAV file or as a live
 * PCM stream, and exposes this to Flutter through a method channel and an event channel. Calls on
 * "tk_recorder" drive starting, streaming, stopping and cancelling, and the event sink from
 * "tk_recorder/stream" is kept for the recording worker to use. Every start first stops any
 * previous session. It then applies the config, opens the file when needed, creates and starts the
 * AudioRecord with optional effects, and launches a background RecordingTask thread. Session
 * fields are set under `lock`, and stopRecording snapshots and clears them under the lock before
 * doing the slow teardown and the WAV header rewrite outside it.
 */
package audio.recorder

import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.media.audiofx.AcousticEchoCanceler
import android.media.audiofx.AutomaticGainControl
import android.media.audiofx.NoiseSuppressor
import android.os.Handler
import android.os.Looper
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.RandomAccessFile
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

class RecorderPlugin :
    FlutterPlugin,
    MethodChannel.MethodCallHandler,
    EventChannel.StreamHandler {

    /**
     * Guards the config and session fields. Start paths hold it while building a session, and
     * stopRecording holds it only long enough to snapshot and clear them.
     */
    val lock = Any()
    val mainHandler = Handler(Looper.getMainLooper())

    lateinit var methodChannel: MethodChannel
    lateinit var streamChannel: EventChannel
    /**
     * Set by onListen and cleared by onCancel; it is volatile so the recording thread sees the
     * change, and null means nobody is listening.
     */
    @Volatile var eventSink: EventChannel.EventSink? = null

    val isRecording = AtomicBoolean(false)
    val generation = AtomicInteger(0)
    /**
     * Incremented once per stream start in startRecording and passed to the worker as its session
     * number; file sessions reuse the current value.
     */
    @Volatile var sessionCount: Long = 0L

    // Active config
    var sampleRate = 16000
    var channelCount = 1 // 1=mono, 2=stereo
    var encoder: String = "pcm16bits"
    var audioSource: Int = MediaRecorder.AudioSource.MIC
    var interruptionMode: InterruptionMode = InterruptionMode.PAUSE

    // Session resources
    var recorder: AudioRecord? = null
    var recordThread: Thread? = null
    var filePath: String? = null
    var outputStream: BufferedOutputStream? = null
    /**
     * Count of audio bytes written after the header; stopRecording reads it to fill the WAV size
     * fields, and it is reset to zero on open and on stop.
     */
    var dataLength: Long = 0L
    /**
     * True only for the "wav" encoder; it tells stopRecording to rewrite the 44-byte header once
     * the stream is closed.
     */
    var writeWavHeader = false
    // When non-null, overrides the AudioRecord buffer size.
    var streamBufferSize: Int? = null

    // Audio effects
    var autoGainEnabled = false
    var echoCancelEnabled = false
    var noiseSuppressEnabled = false
    var autoGainControl: AutomaticGainControl? = null
    var echoCanceler: AcousticEchoCanceler? = null
    var noiseSuppressor: NoiseSuppressor? = null

    val bufferFactor = 8

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        methodChannel = MethodChannel(binding.binaryMessenger, "tk_recorder")
        streamChannel = EventChannel(binding.binaryMessenger, "tk_recorder/stream")
        methodChannel.setMethodCallHandler(this)
        streamChannel.setStreamHandler(this)
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        methodChannel.setMethodCallHandler(null)
        streamChannel.setStreamHandler(null)
        // Tears down any active session but keeps the recorded file on disk.
        stopRecording(disposeFile = false)
    }

    override fun onListen(arguments: Any?, events: EventChannel.EventSink?) {
        eventSink = events
    }

    override fun onCancel(arguments: Any?) {
        eventSink = null
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "start" -> {
                val args = call.arguments as? Map<*, *>
                val path = args?.get("path") as? String
                // An empty path is rejected the same way as a missing one, before any running
                // session is touched.
                if (path.isNullOrEmpty()) {
                    result.error("bad_args", "Missing start args", null)
                    return
                }

                // A missing or non-map config becomes empty, so applyConfig falls back to its
                // default for every setting.
                val config = args?.get("config") as? Map<*, *> ?: emptyMap<String, Any?>()
                try {
                    startFileRecording(path, config)
                    result.success(null)
                } catch (e: Throwable) {
                    result.error("start_failed", e.message, null)
                }
            }

            "startStream" -> {
                val args = call.arguments as? Map<*, *>
                val config = args?.get("config") as? Map<*, *> ?: emptyMap<String, Any?>()
                try {
                    startStream(config)
                    result.success(null)
                } catch (e: Throwable) {
                    result.error("start_stream_failed", e.message, null)
                }
            }

            "stop" -> {
                try {
                    // Returns the file path only if the file still exists; a stream session has no
                    // path, so Dart receives null.
                    val path = stopRecording(disposeFile = false)
                    result.success(path)
                } catch (e: Throwable) {
                    result.error("stop_failed", e.message, null)
                }
            }

            "cancel" -> {
                try {
                    // Cancel deletes the partial file and always reports null.
                    stopRecording(disposeFile = true)
                    result.success(null)
                } catch (e: Throwable) {
                    result.error("cancel_failed", e.message, null)
                }
            }

            "isRecording" -> result.success(isRecording.get())

            "dispose" -> {
                stopRecording(disposeFile = false)
                result.success(null)
            }

            else -> result.notImplemented()
        }
    }

    fun startFileRecording(path: String, config: Map<*, *>) {
        // The previous session is stopped before taking the lock, because stopRecording takes the
        // lock itself and may wait up to 200 ms on the old thread.
        stopRecording(disposeFile = false)
        try {
            synchronized(lock) {
                applyConfig(config)
                if (encoder != "pcm16bits" && encoder != "wav") {
                    throw IllegalArgumentException("Unsupported file encoder: $encoder")
                }

                openFile(path, writeHeader = encoder == "wav")
                startRecording(emitPcm = false)
            }
        } catch (e: Throwable) {
            // Any failure after openFile, such as AudioRecord failing to initialize, would
            // otherwise leave a half-written file, so it is deleted before the exception is
            // rethrown to onMethodCall.
            stopRecording(disposeFile = true)
            throw e
        }
    }

    fun startStream(config: Map<*, *>) {
        stopRecording(disposeFile = false)
        try {
            synchronized(lock) {
                applyConfig(config)
                // Streams only carry raw 16-bit PCM, so "wav" is rejected here even though file
                // recording accepts it.
                if (encoder != "pcm16bits") {
                    throw IllegalArgumentException("Unsupported stream encoder: $encoder")
                }
                startRecording(emitPcm = true)
            }
        } catch (e: Throwable) {
            // No file exists in stream mode, so cleanup only releases the recorder and effects.
            stopRecording(disposeFile = false)
            throw e
        }
    }

    fun applyConfig(config: Map<*, *>) {
        // Every key has a default when it is missing or mistyped, so each call replaces all
        // settings rather than merging. A sample rate below 1 becomes 1.
        sampleRate = (config["sampleRate"] as? Number)?.toInt() ?: 16000
        if (sampleRate < 1) sampleRate = 1

        val ch = (config["numChannels"] as? Number)?.toInt() ?: 1
        // For example, numChannels 0 becomes mono and 6 becomes stereo.
        channelCount = ch.coerceIn(1, 2)

        streamBufferSize = (config["streamBufferSize"] as? Number)?.toInt()

        encoder = (config["encoder"] as? String) ?: "pcm16bits"

        autoGainEnabled = config["autoGain"] as? Boolean ?: false
        echoCancelEnabled = config["echoCancel"] as? Boolean ?: false
        noiseSuppressEnabled = config["noiseSuppress"] as? Boolean ?: false

        val audioInterruption = (config["audioInterruption"] as? Number)?.toInt() ?: 0
        // Unknown interruption codes fall back to PAUSE.
        interruptionMode = InterruptionMode.entries
            .firstOrNull { it.value == audioInterruption }
            ?: InterruptionMode.PAUSE

        val androidConfig = config["androidConfig"] as? Map<*, *> ?: emptyMap<String, Any?>()
        // Source names are matched case-insensitively, and any unrecognized name, or none, selects
        // MIC.
        audioSource = when ((androidConfig["audioSource"] as? String)?.lowercase() ?: "mic") {
            "voice_recognition" -> MediaRecorder.AudioSource.VOICE_RECOGNITION
            "camcorder" -> MediaRecorder.AudioSource.CAMCORDER
            "unprocessed" -> MediaRecorder.AudioSource.UNPROCESSED
            "voice_communication" -> MediaRecorder.AudioSource.VOICE_COMMUNICATION
            "default" -> MediaRecorder.AudioSource.DEFAULT
            "voice_performance" -> MediaRecorder.AudioSource.VOICE_PERFORMANCE
            else -> MediaRecorder.AudioSource.MIC
        }
    }

    /**
     * Any existing file at the path is replaced. For WAV, 44 zero bytes are written as a
     * placeholder so that audio starts at offset 44, and stopRecording fills in the real header
     * later.
     */
    fun openFile(path: String, writeHeader: Boolean) {
        val file = File(path)
        file.parentFile?.mkdirs()
        if (file.exists()) file.delete()
        file.createNewFile()

        val out = BufferedOutputStream(FileOutputStream(file, /*append=*/false))
        outputStream = out
        filePath = path
        dataLength = 0L
        writeWavHeader = writeHeader

        if (writeHeader) {
            out.write(ByteArray(44))
        }
    }

    fun startRecording(emitPcm: Boolean) {
        val channelConfig = if (channelCount == 2) {
            AudioFormat.CHANNEL_IN_STEREO
        } else {
            AudioFormat.CHANNEL_IN_MONO
        }

        val audioFormat = AudioFormat.ENCODING_PCM_16BIT

        val minimalBufferSize =
            AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat)
        // getMinBufferSize returns a non-positive error code when the rate and channel combination
        // is unsupported.
        if (minimalBufferSize <= 0) {
            throw IllegalStateException("AudioRecord.getMinBufferSize failed: $minimalBufferSize")
        }

        val androidStreamBufferSize = streamBufferSize
        // Without an override the buffer is twice the minimum, and an override is floored at 256
        // and then never allowed below the minimum. With a minimum of 1280: no override gives
        // 2560, 100 gives max(1280, 256) = 1280, and 8192 gives 8192.
        val desiredRaw =
            if (androidStreamBufferSize == null) {
                minimalBufferSize * 2
            } else {
                if (androidStreamBufferSize < 256) 256 else androidStreamBufferSize
            }

        val adjustedBufferByteSize = maxOf(minimalBufferSize, desiredRaw)

        val r = AudioRecord(
            audioSource,
            sampleRate,
            channelConfig,
            audioFormat,
            adjustedBufferByteSize,
        )

        // An instance that failed to initialize is released at once so it does not hold the audio
        // input.
        if (r.state != AudioRecord.STATE_INITIALIZED) {
            r.release()
            throw IllegalStateException("AudioRecord initialize failed")
        }

        val sessionId = r.audioSessionId
        // Effects left from an earlier session are released before new ones are attached to this
        // session id. Creation failures are swallowed, so recording continues without that effect.
        releaseEffects()
        if (echoCancelEnabled && AcousticEchoCanceler.isAvailable()) {
            echoCanceler = runCatching {
                AcousticEchoCanceler.create(sessionId)?.apply { setEnabled(true) }
            }.getOrNull()
        }
        if (noiseSuppressEnabled && NoiseSuppressor.isAvailable()) {
            noiseSuppressor = runCatching {
                NoiseSuppressor.create(sessionId)?.apply { setEnabled(true) }
            }.getOrNull()
        }
        if (autoGainEnabled && AutomaticGainControl.isAvailable()) {
            autoGainControl = runCatching {
                AutomaticGainControl.create(sessionId)?.apply { setEnabled(true) }
            }.getOrNull()
        }

        r.startRecording()
        // Checking recordingState catches a start that did not take hold, for example when another
        // client owns the input; the effects and the recorder are freed before throwing.
        if (r.recordingState != AudioRecord.RECORDSTATE_RECORDING) {
            releaseEffects()
            r.release()
            throw IllegalStateException("AudioRecord start failed")
        }

        // The recorder is published only after a successful start, so stopRecording never receives
        // a half-started instance.
        recorder = r
        isRecording.set(true)

        if (emitPcm) {
            sessionCount += 1
        }
        val sessionId2 = sessionCount

        // The worker receives the recorder, the same buffer size it was built with, the mode and
        // the session number.
        val thread = Thread(
            RecordingTask(
                this,
                r,
                adjustedBufferByteSize,
                emitPcm,
                sessionId2,
            ),
        )
        thread.start()
        recordThread = thread
    }

    /**
     * Snapshots and clears the session under the lock so that a new start sees clean state right
     * away. It then interrupts the thread, stops and releases the recorder, joins the thread,
     * closes the stream and patches the header, ignoring failures at each step.
     */
    fun stopRecording(disposeFile: Boolean): String? {
        val pathToReturn: String?
        val rToStop: AudioRecord?
        val threadToJoin: Thread?
        val outToClose: BufferedOutputStream?
        val shouldWriteHeader: Boolean
        val length: Long
        val sr: Int
        val ch: Int

        synchronized(lock) {
            pathToReturn = filePath
            rToStop = recorder
            threadToJoin = recordThread
            outToClose = outputStream
            shouldWriteHeader = writeWavHeader
            length = dataLength
            sr = sampleRate
            ch = channelCount

            // isRecording is cleared before the thread is interrupted.
            isRecording.set(false)
            recordThread = null
            recorder = null
            releaseEffects()

            // Detach the output stream and reset the file state.
            outputStream = null
            filePath = null
            dataLength = 0L
            writeWavHeader = false
        }

        threadToJoin?.interrupt()

        try {
            rToStop?.stop()
        } catch (_: Throwable) { }
        try {
            rToStop?.release()
        } catch (_: Throwable) { }

        try {
            // The join waits at most 200 ms; teardown continues even if the thread is still
            // running.
            threadToJoin?.join(200)
        } catch (_: Throwable) { }

        try {
            // The stream is flushed and closed before the header rewrite so that all buffered
            // audio is on disk first.
            outToClose?.flush()
            outToClose?.close()
        } catch (_: Throwable) { }

        // The header is rewritten only for a kept WAV file; cancelled files are deleted instead.
        if (shouldWriteHeader && !disposeFile && pathToReturn != null) {
            try {
                writeWavHeader(pathToReturn, sr, length, ch)
            } catch (_: Throwable) { }
        }

        if (disposeFile) {
            if (pathToReturn != null) {
                try {
                    File(pathToReturn).delete()
                } catch (_: Throwable) { }
            }
            return null
        }

        // Returns null if the file has vanished, so callers never get a path that points to
        // nothing.
        return pathToReturn?.takeIf { File(it).exists() }
    }

    /**
     * Each effect is released independently, so a failure in one does not skip the others. Each
     * field is nulled even when release throws.
     */
    fun releaseEffects() {
        try {
            autoGainControl?.setEnabled(false)
            autoGainControl?.release()
        } catch (_: Throwable) { }
        autoGainControl = null

        try {
            echoCanceler?.setEnabled(false)
            echoCanceler?.release()
        } catch (_: Throwable) { }
        echoCanceler = null

        try {
            noiseSuppressor?.setEnabled(false)
            noiseSuppressor?.release()
        } catch (_: Throwable) { }
        noiseSuppressor = null
    }

    companion object {
        @JvmStatic
        fun writeWavHeader(path: String, sampleRate: Int, totalAudioLen: Long, channels: Int) {
            // The data size is capped at Int.MAX_VALUE to fit the 32-bit field. The RIFF size is
            // data + 36, which counts everything after the first 8 header bytes.
            val dataLen = minOf(totalAudioLen, 0x7FFFFFFF).toInt()
            val totalLen = dataLen + 36

            // The formulas assume 16-bit samples. For example, 16000 Hz mono gives a byteRate of
            // 32000 and a blockAlign of 2, and one second of audio (32000 bytes) gives a RIFF size
            // of 32036.
            val byteRate = sampleRate * channels * 2
            val blockAlign = channels * 2

            val header = ByteArray(44)
            // "RIFF"
            header[0] = 'R'.code.toByte(); header[1] = 'I'.code.toByte(); header[2] = 'F'.code.toByte(); header[3] = 'F'.code.toByte()
            writeIntLE(4, header, totalLen)
            // "WAVE"
            header[8] = 'W'.code.toByte(); header[9] = 'A'.code.toByte(); header[10] = 'V'.code.toByte(); header[11] = 'E'.code.toByte()
            // "fmt "
            header[12] = 'f'.code.toByte(); header[13] = 'm'.code.toByte(); header[14] = 't'.code.toByte(); header[15] = ' '.code.toByte()
            writeIntLE(16, header, 16) // Subchunk1Size
            writeShortLE(header, 20, 1) // PCM
            writeShortLE(header, 22, channels.toShort())
            writeIntLE(24, header, sampleRate)
            writeIntLE(28, header, byteRate)
            writeShortLE(header, 32, blockAlign.toShort())
            writeShortLE(header, 34, 16) // bits/sample
            // "data"
            header[36] = 'd'.code.toByte(); header[37] = 'a'.code.toByte(); header[38] = 't'.code.toByte(); header[39] = 'a'.code.toByte()
            writeIntLE(40, header, dataLen)

            // Only the first 44 bytes are overwritten in place, replacing the zero placeholder and
            // leaving the audio data untouched.
            RandomAccessFile(path, "rw").use { raf ->
                raf.seek(0)
                raf.write(header)
            }
        }

        @JvmStatic
        fun writeIntLE(offset: Int, header: ByteArray, value: Int) {
            header[offset] = (value and 0xFF).toByte()
            header[offset + 1] = ((value shr 8) and 0xFF).toByte()
            header[offset + 2] = ((value shr 16) and 0xFF).toByte()
            header[offset + 3] = ((value shr 24) and 0xFF).toByte()
        }

        @JvmStatic
        fun writeShortLE(header: ByteArray, offset: Int, value: Short) {
            header[offset] = (value.toInt() and 0xFF).toByte()
            header[offset + 1] = ((value.toInt() shr 8) and 0xFF).toByte()
        }
    }

}
