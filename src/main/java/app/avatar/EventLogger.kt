/*
 * Records app events. Each event gets a timestamp derived through ClockSync from the monotonic
 * clock. It is then appended as a JSON line with a fresh id to the OtelEventStore file and emitted
 * as an OpenTelemetry log record that carries that id as "_index". Events logged before
 * calibration wait in pendingLogs. Events recorded while ready is false are not emitted; only
 * those that also failed to persist go to queuedEvents, which flushQueued later sends.
 * replayPersisted re-emits each stored line with its stored id so EventLogExporter can claim it.
 */
package app.avatar

import android.os.SystemClock
import android.util.Log
import app.session.ConnectionInfo
import device.DeviceInfo
import io.opentelemetry.api.common.AttributeKey
import io.opentelemetry.api.common.Attributes
import io.opentelemetry.api.logs.Severity
import io.opentelemetry.sdk.logs.SdkLoggerProvider
import java.io.BufferedWriter
import java.io.FileWriter
import java.util.concurrent.TimeUnit

object EventLogger {

    private const val TAG = "OtelLogger"

    /**
     * While null, emitRecord returns without emitting anything.
     */
    var provider: SdkLoggerProvider? = null
    @Volatile
    public var ready = false

    /**
     * Holds only events recorded before ready that also failed to persist; all access synchronizes
     * on the list itself.
     */
    val queuedEvents = mutableListOf<QueuedEvent2>()

    /**
     * Filled by logOrQueue while ClockSync.calibrated is false; the elapsed time is captured at
     * the call, so the event can be timed once calibration exists.
     */
    val pendingLogs = mutableListOf<PreCalibrationEvent>()

    fun replayPersisted() {
        // The file is only read under the store lock; lines that fail to decode are skipped
        // silently.
        val events: List<StoredEvent> = synchronized(OtelEventStore.lock) {
            val file = OtelEventStore.file ?: return@synchronized emptyList()
            val stored = ArrayList<StoredEvent>()
            try {
                file.bufferedReader().use { reader ->
                    for (line in reader.lineSequence()) {
                        if (line.isBlank()) continue
                        try {
                            stored.add(OtelEventStore.json.decodeFromString(StoredEvent.serializer(), line))
                        } catch (e: Throwable) {
                        }
                    }
                }
            } catch (e: Throwable) {
                Log.w("OtelEventStore", "Failed to read store: ${e.message}")
            }
            stored
        }
        if (events.isEmpty()) return
        Log.i(TAG, "Replaying ${events.size} persisted events from previous session")

        for (event in events) {
            try {
                val eventFields = event.contents.map { (k, v) -> k to StringValue(v) }.toTypedArray()

                // An unknown level name falls back to ALL, which emitRecord maps to INFO.
                val level = try {
                    LogLevel.valueOf(event.level)
                } catch (e: Throwable) {
                    LogLevel.ALL
                }
                // The stored id becomes _index, so the line stays in the file until the exporter
                // claims it for a send.
                emitRecord(
                    level, event.event,
                    event.timestamp, event.serverTimestamp, eventFields,
                    index = event.id
                )
            } catch (e: Throwable) {
                Log.w(TAG, "Failed to replay event ${event.event}: ${e.message}")
            }
        }
        try {
            // Waits up to two seconds for the replayed records to be exported; any failure is
            // ignored.
            provider?.forceFlush()?.join(2, TimeUnit.SECONDS)
        } catch (e: Throwable) {}
    }

    fun log(
        level: LogLevel,
        message: String,
        vararg kv: Pair<String, String?>,
    ) {
        // Pairs with null values are dropped: ("a" to "1", "b" to null) keeps only a.
        val fields = kv.mapNotNull { (k, v) -> v?.let { k to StringValue(it) } }.toTypedArray()
        logOrQueue(level, message, *fields)
    }

    fun logOrQueue(
        level: LogLevel,
        message: String,
        vararg kv: EventField,
    ) {
        if (!ClockSync.calibrated) {

            synchronized(pendingLogs) {
                pendingLogs.add(PreCalibrationEvent(level, message, kv, SystemClock.elapsedRealtime()))
            }
            return
        }
        recordEvent(level, message, kv, SystemClock.elapsedRealtime())
    }

    fun recordEvent(
        level: LogLevel,
        message: String,
        kv: Array<out EventField>,
        monotonicMs: Long,
    ) {
        val timestamp: Long
        synchronized(ClockSync) {
            // Reads both bases in one lock so they form a matching pair: with baseElapsed 1000 and
            // baseWallTime 50000, monotonicMs 1500 gives 50500.
            timestamp = (monotonicMs - ClockSync.baseElapsed) + ClockSync.baseWallTime
        }
        val serverTimestamp = ClockSync.toServerTime(monotonicMs)

        val levelStr = level.name
        val field = mutableMapOf<String, String>()
        for ((k, v) in kv) {
            field[k] = when (v) {
                is StringValue -> v.value
                is BooleanValue -> v.value.toString()
                is LongValue -> v.value.toString()
                is DoubleValue -> {
                    // Whole doubles are written without a fraction: 3.0 is stored as "3", while
                    // 2.5 stays "2.5".
                    val l = v.value.toLong()
                    if (v.value == l.toDouble()) l.toString() else v.value.toString()
                }
            }
        }

        // Persist the event; the store index is -1 when it could not be written.
        val storeIndex: Long = synchronized(OtelEventStore.lock) {
            val file = OtelEventStore.file ?: return@synchronized -1L
            val lineCount = OtelEventStore.countLines(file)
            // The line cap is checked before each append, so a full file is trimmed before the new
            // event is written.
            if (lineCount >= 10000) {
                OtelEventStore.trimOldest(file, 9999)
            }
            // The id is consumed even when the write below fails.
            val id = OtelEventStore.nextId.getAndIncrement()
            val stored = StoredEvent(id, message, levelStr, field, timestamp, serverTimestamp)
            try {
                BufferedWriter(FileWriter(file, true)).use { writer ->
                    writer.write(OtelEventStore.json.encodeToString(StoredEvent.serializer(), stored))
                    writer.newLine()
                    writer.flush()
                }
                id
            } catch (e: Throwable) {
                Log.w("OtelEventStore", "Failed to append event: ${e.message}")
                -1L
            }
        }

        // Emit to OTLP
        if (!ready) {
            // Events that were written to the store are not queued; they remain in the file, where
            // replayPersisted can emit them.
            if (storeIndex < 0) {
                synchronized(queuedEvents) {
                    queuedEvents.add(QueuedEvent2(level, message, kv, timestamp, serverTimestamp))
                }
            }
            return
        }

        try {
            emitRecord(
                level, message, timestamp, serverTimestamp, kv,
                index = storeIndex
            )
        } catch (e: Throwable) {
            Log.w(TAG, "Failed to track event: ${e.message}")
        }
    }

    private fun emitRecord(
        level: LogLevel,
        message: String, timestamp: Long, serverTimestamp: Long?, fields: Array<out EventField>,
        index: Long,
    ) {
        val clientId = ClientIdProvider.clientIdInstance.getId()
        // takeLast returns the whole token when it is shorter than 8 characters.
        val paddedSessionId = AvatarSDK.sessionToken.takeLast(8)
        val p = provider ?: return
        // ALL has no severity of its own and is sent as INFO.
        val severity = when (level) {
            LogLevel.INFO -> Severity.INFO
            LogLevel.WARNING -> Severity.WARN
            LogLevel.ERROR -> Severity.ERROR
            LogLevel.ALL -> Severity.INFO
        }

        val eventKv = Attributes.builder().apply {
            put("event.name", message)
            put("user_id", AvatarSDK.userId)
            put("client_id", clientId)
            put("session_id", ClientIdProvider.tokenInstance.getId())
            put("session_token_suffix", paddedSessionId)
            put("connection_id", ConnectionInfo.connectionId)



            val cp = DeviceInfo.attributes ?: emptyMap()
            for ((k, v) in cp) {
                when (v) {
                    is StringValue -> put(AttributeKey.stringKey(k), v.value)
                    is BooleanValue -> put(AttributeKey.booleanKey(k), v.value)
                    is LongValue -> put(AttributeKey.longKey(k), v.value)
                    is DoubleValue -> put(AttributeKey.doubleKey(k), v.value)
                }
            }
            if (serverTimestamp != null) {
                put(AttributeKey.longKey("server_timestamp"), serverTimestamp)
            }

            // Event fields are put after the fixed and device attributes, so a field with the same
            // key and type replaces the earlier value.
            for ((k, v) in fields) {
                when (v) {
                    is StringValue -> put(AttributeKey.stringKey(k), v.value)
                    is BooleanValue -> put(AttributeKey.booleanKey(k), v.value)
                    is LongValue -> put(AttributeKey.longKey(k), v.value)
                    is DoubleValue -> put(AttributeKey.doubleKey(k), v.value)
                }
            }

            // Only a real store id is attached, matching the exporter's non-negative check.
            if (index >= 0) {
                put(AttributeKey.longKey("_index"), index)
            }
        }.build()

        // Timestamps are wall-clock milliseconds from recordEvent or the store.
        val logRecord =  p.get( "example-sdk")
            .logRecordBuilder()
            .setTimestamp(timestamp, TimeUnit.MILLISECONDS)
            .setSeverity(severity)
            .setSeverityText(severity.toString())
            .setBody(message)

        if (!eventKv.isEmpty) logRecord.setAllAttributes(eventKv)
        logRecord.emit()
    }

    fun flushQueued() {
        synchronized(queuedEvents) {
            // Runs entirely under the queue lock, so recordEvent calls that want to queue wait
            // until the flush ends.
            if (queuedEvents.isEmpty()) return
            Log.i(TAG, "Flushing ${queuedEvents.size} queued events")
            for (entry in queuedEvents) {
                try {
                    // Index -1 because queued events were never persisted, so the exporter
                    // forwards them without a store lookup.
                    emitRecord(
                        entry.level,
                        entry.message,
                        entry.timestamp,
                        entry.serverTimestamp,
                        entry.kv, index = -1

                    )
                } catch (e: Throwable) {
                    Log.w(TAG, "Failed to flush queued event ${entry.message}: ${e.message}")
                }
            }
            // Entries whose emit threw are cleared too; they are only logged, not retried.
            queuedEvents.clear()
        }
    }
}
