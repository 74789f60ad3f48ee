/*
 * Producers add records to the lock-free queue. flush, synchronized on this object, drains them
 * into append-mode files and moves to a new file when the line count fills. runFlushLoop repeats
 * flush every 5 s while scope is active.
 */
package logging

import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.serialization.json.Json

/**
 * SDK log records waiting to be written, and the JSON-lines files under [logDir]
 * (avatarkit_<ms>.jsonl, a new file every 1000 lines).
 */
object LogStore {
    private const val MAX_LINES = 1000
    private const val FLUSH_INTERVAL_MS = 5_000L

    val queue = ConcurrentLinkedQueue<LogRecord>()
    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    @Volatile var logDir: File? = null
    var lineCount = 0
    var currentFile: File? = null
    var writer: BufferedWriter? = null
    var flushJob: Job? = null

    /** Writes every queued record; records stay queued while no log directory is set. */
    @Synchronized
    fun flush() {
        // Returns before polling, so no record is dequeued while logDir is null.
        val dir = logDir ?: return
        while (true) {
            val record = queue.poll() ?: break
            // A new file is opened on the first write or after 1000 lines: the 1001st record
            // closes the full file and starts a new one.
            if (writer == null || lineCount >= MAX_LINES) {
                writer?.close()
                val file = File(dir, "avatarkit_${System.currentTimeMillis()}.jsonl")
                currentFile = file
                writer = BufferedWriter(FileWriter(file, true))
                lineCount = 0
            }
            writer!!.write(Json.encodeToString(LogRecord.serializer(), record))
            writer!!.newLine()
            lineCount++
        }
        writer?.flush()
    }

    suspend fun runFlushLoop() {
        while (scope.isActive) {
            delay(FLUSH_INTERVAL_MS)
            // Errors are swallowed so that one failed flush does not end the loop.
            try { flush() } catch (_: Throwable) {}
        }
    }
}
