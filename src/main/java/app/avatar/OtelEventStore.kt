/*
 * Keeps telemetry events as one JSON record per line in a file under the app's files directory.
 * initialize sets the shared file reference once, under the lock, and seeds the id counter from
 * the largest id already stored. countLines and trimOldest let callers bound the file by counting
 * non-blank lines and rewriting it with only the newest ones.
 */
package app.avatar

import android.content.Context
import android.util.Log
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.util.concurrent.atomic.AtomicLong
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

internal object OtelEventStore {
  internal val json = Json { ignoreUnknownKeys = true }
  internal val lock = Any()
  internal var file: File? = null
  internal val nextId = AtomicLong(1)

  /**
   * Counts non-blank lines, and an unreadable or missing file gives 0 rather than an exception.
   */
  fun countLines(file: File): Int {
    return runCatching {
      file.bufferedReader().use { reader ->
        reader.lineSequence().count { line ->
          line.isNotBlank()
        }
      }
    }.getOrDefault(0)
  }

  /**
   * Rewrites the file with its last keepCount non-blank lines, so 120 lines with keepCount 100
   * drops the first 20, and failures are only logged.
   */
  fun trimOldest(file: File, keepCount: Int) {
    runCatching {
      val lines = file.readLines().filter { it.isNotBlank() }
      val keep = lines.takeLast(keepCount)
      writeLines(file, keep, false)
    }.onFailure {
      Log.w("OtelEventStore", "Failed to trim oldest: ${it.message}")
    }
  }

  /** Writes each line and a line break, appending to the file or replacing what it held. */
  fun writeLines(file: File, lines: List<String>, append: Boolean) {
    BufferedWriter(FileWriter(file, append)).use { writer ->
      lines.forEach { line ->
        writer.write(line)
        writer.newLine()
      }
      writer.flush()
    }
  }

  /**
   * Initialize the store in the app's files directory.
   * Creates the directory if it doesn't exist and initializes the file.
   */
  @Throws(IOException::class)
  fun initialize(context: Context) {
    return synchronized(lock) {
      // Only the first call sets up the file, and later calls return without rescanning.
      if (file == null) {
        val directory = File(context.filesDir, "avatarkit").apply {
          if (!exists()) {
            mkdirs()
          }
        }
        File(directory, "otel_events.jsonl").apply {
          if (!exists()) {
            createNewFile()
          }
          this@OtelEventStore.file = this
          var maxId = 0L
          runCatching {
            bufferedReader().use { reader ->
              for (line in reader.lineSequence()) {
                if (line.isBlank()) continue
                // A line that fails to parse or is not a JSON object is skipped without stopping
                // the scan.
                runCatching {
                  val obj = json.decodeFromString(JsonElement.serializer(), line) as JsonObject
                  val idPrimitive = obj["id"]
                  // A JSON number prints as its digits, so numeric ids parse, while a quoted
                  // string id keeps its quotes and gives null.
                  val parsed = idPrimitive?.toString()?.toLongOrNull()
                  if (parsed != null && parsed > maxId) {
                    maxId = parsed
                  }
                }
              }
            }
          }.onFailure {
            Log.w("OtelEventStore", "Failed to scan store for max id: ${it.message}")
          }
          // An empty file leaves maxId at 0, so ids start at 1, and ids 3 and 7 on disk make the
          // next id 8.
          nextId.set(maxId + 1)
        }
      }
    }
  }
}
