/*
 * Filters outgoing log records against the on-disk event store so each stored event is sent at
 * most once, then hands the remaining records to the wrapped exporter. Records with a non-negative
 * "_index" attribute claim their lines from the store under OtelEventStore.lock. Records whose id
 * is no longer in the store are dropped, and records without an index pass straight through. If
 * the delegate's export completes unsuccessfully, the claimed lines are appended back so a later
 * replay can send them again.
 */
package app.avatar

import android.util.Log
import io.opentelemetry.api.common.AttributeKey
import io.opentelemetry.api.common.Attributes
import io.opentelemetry.sdk.common.CompletableResultCode
import io.opentelemetry.sdk.logs.data.LogRecordData
import io.opentelemetry.sdk.logs.export.LogRecordExporter
import kotlinx.serialization.json.JsonObject

/**
 * Only export is overridden; the other LogRecordExporter calls go to the delegate through `by
 * delegate`.
 */
class EventLogExporter(
    val delegate: ShutdownDelegatingExporter
) : LogRecordExporter by delegate {


    /**
     * Copies every attribute into a fresh Attributes, casting keys to AttributeKey<Any> because
     * forEach yields wildcard-typed keys, and pairs the record with that copy.
     */
    private fun toExportRecord(log: LogRecordData): app.avatar.AttributedSpan {
        val builder = Attributes.builder()
        log.attributes.forEach { key, value ->
            @Suppress("UNCHECKED_CAST")
            builder.put(key as AttributeKey<Any>, value)
        }
        return app.avatar.AttributedSpan(log, builder.build())
    }

    override fun export(logs: Collection<LogRecordData>): CompletableResultCode {
        val indices = mutableListOf<Long>()

        for (log in logs) {
            // A missing or negative _index marks an event that was never persisted, since
            // emitRecord only sets the attribute for a store id of 0 or more.
            val idx = log.attributes[AttributeKey.longKey("_index")]
            if (idx != null && idx >= 0) {
                indices.add(idx)
            }
        }

        val takenLines = mutableListOf<String>()
        // Only ids still present in the store come back: batch indices [3, 5, 7] against a store
        // holding 3 and 7 gives {3, 7}.
        val successfullyEmittedIds: Set<Long> =
            if (indices.isNotEmpty())
                takeStoredIds(indices, takenLines)
            else
                emptySet()


        val filtered = mutableListOf<LogRecordData>()

        // Each id admits one record: if two records both carry index 3, the first removes 3 and
        // the second is dropped.
        val remainingEmittedIds = successfullyEmittedIds.toHashSet()
        for (log in logs) {
            val idx = log.attributes[AttributeKey.longKey("_index")]
            if (idx != null && idx >= 0) {
                val found = remainingEmittedIds.remove(idx)
                if (found) {
                    filtered.add(toExportRecord(log))
                }
            } else {

                // Records without a store index have no line to claim and are always forwarded.
                filtered.add(toExportRecord(log))
            }
        }

        // Every indexed record was either absent from the store or a duplicate, so the delegate is
        // not called.
        if (filtered.isEmpty()) {
            return CompletableResultCode.ofSuccess()
        }


        val exporterName = delegate.name
        val exporter = delegate.delegate
        try {
            RequestQueueDrainer.drain()
        } catch (e: Throwable) {
        }
        // The start time is taken after draining, so the measured time covers only the delegate's
        // export.
        val startNs = System.nanoTime()
        val promise = exporter.export(filtered)

        try {
            // takenLines is filled by takeStoredIds before export and not changed afterwards, so
            // the restore puts back exactly the claimed lines.
            promise.whenComplete { if (!promise.isSuccess) restoreStoredLines(takenLines) }
            promise.whenComplete(ExportTask("/v1/logs", startNs, promise, exporterName))
        } catch (e: Throwable) {
        }


        return promise
    }

    // Removes the lines with the given ids from the store file, adds them to takenLines and returns
    // the ids that were found.
    private fun takeStoredIds(ids: List<Long>, takenLines: MutableList<String>): Set<Long> {
        if (ids.isEmpty()) return emptySet()
        synchronized(OtelEventStore.lock) {
            val file = OtelEventStore.file ?: return emptySet()
            val wanted = ids.toHashSet()
            val taken = HashSet<Long>(wanted.size)
            val kept = ArrayList<String>()
            try {
                file.bufferedReader().use { reader ->
                    for (line in reader.lineSequence()) {
                        if (line.isBlank()) continue
                        val id = try {
                            val obj = OtelEventStore.json.parseToJsonElement(line) as JsonObject
                            // JsonPrimitive.toString gives the JSON text, so a numeric id parses
                            // but a quoted string id yields null and its line is kept.
                            obj["id"]?.toString()?.toLongOrNull()
                        } catch (e: Throwable) {
                            null
                        }
                        if (id != null && wanted.contains(id)) {
                            taken.add(id)
                            takenLines.add(line)
                            continue
                        }
                        kept.add(line)
                    }
                }
                // Passes only the kept lines, with false where restoreStoredLines passes true, so
                // the taken lines leave the file.
                OtelEventStore.writeLines(file, kept, false)
            } catch (e: Throwable) {
                Log.w("OtelEventStore", "Failed to take ids: ${e.message}")
            }
            // If reading or writing throws, the ids gathered so far are still returned, and their
            // lines remain in takenLines.
            return taken
        }
    }

    // Appends previously taken lines back to the store file so they can be replayed later.
    private fun restoreStoredLines(lines: List<String>) {
        if (lines.isEmpty()) return
        synchronized(OtelEventStore.lock) {
            val file = OtelEventStore.file ?: return
            try {
                // The restored lines are added after any lines written since they were taken, so
                // the file order can change.
                OtelEventStore.writeLines(file, lines, true)
            } catch (e: Throwable) {
                Log.w("OtelEventStore", "Failed to restore lines: ${e.message}")
            }
        }
    }


}
