/*
 * Robolectric tests of several process-wide helpers. They cover AvatarTracker's per-key rate
 * limiting and its log-level gate, ClockSync calibration against StandInServers' shifted clock,
 * and EventLogExporter keeping a stored event when the wrapped exporter fails. They change shared
 * singleton fields (AvatarTracker.ready, minLevel, ClockSync URLs, OtelEventStore.file,
 * clockOffsetMs) and put some of them back afterwards, so later tests see defaults only where a
 * reset is written out.
 */
package app.avatar

import android.os.SystemClock
import com.telsavan.host.StandInServers
import io.opentelemetry.api.common.AttributeKey
import io.opentelemetry.sdk.common.CompletableResultCode
import io.opentelemetry.sdk.logs.SdkLoggerProvider
import io.opentelemetry.sdk.logs.data.LogRecordData
import io.opentelemetry.sdk.logs.export.LogRecordExporter
import io.opentelemetry.sdk.logs.export.SimpleLogRecordProcessor
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class TrackingRulesTest {

    @Test
    fun trackSendsOnePerKeyAndWindowThenCountsTheSuppressed() {
        // With ready false, the tracked events are read from pendingEvents, which is cleared first
        // so the counts below begin at zero.
        AvatarTracker.ready = false
        AvatarTracker.pendingEvents.clear()
        val kv = arrayOf<Pair<String, String?>>("stage" to "load", "detail" to "x")
        // Three identical events under the key stage=load: the first passes and the next two are
        // held back.
        repeat(3) { AvatarTracker.track(LogLevel.ERROR, "rate_test", kv, true) }
        // Another key field value is another window; fields outside the key don't count.
        AvatarTracker.track(LogLevel.ERROR, "rate_test", arrayOf("stage" to "play", "detail" to "x"), true)
        // Only detail differs, and detail is not part of the key, so this is a third held-back
        // event; pendingEvents keeps just the first load event and the play event.
        AvatarTracker.track(LogLevel.ERROR, "rate_test", arrayOf("stage" to "load", "detail" to "y"), true)
        assertEquals(2, AvatarTracker.pendingEvents.size)

        // 60 s later the next event passes and carries what was held back.
        val key = "rate_test|stage=load"
        val entry = AvatarTracker.rateLimiter.entries.getValue(key)
        // Moves the window start 60,000 ms into the past instead of sleeping, so the next event
        // for this key opens a new window.
        AvatarTracker.rateLimiter.entries[key] = Pair(entry.first - 60_000, entry.second)
        AvatarTracker.track(LogLevel.ERROR, "rate_test", kv, true)
        assertEquals(3, AvatarTracker.pendingEvents.size)
        // suppressed_count is "3": the two repeats plus the detail=y event, all held back in the
        // old window.
        assertTrue(AvatarTracker.pendingEvents.last().kv.contains("suppressed_count" to "3"))
    }

    @Test
    fun minLevelGatesLogcat() {
        // At ERROR, warn is dropped and error is logged. Under ALL, debug is logged, so the tag's
        // log holds exactly the two kept messages.
        AvatarTracker.minLevel = LogLevel.ERROR
        AvatarTracker.warn("LevelTest", "dropped")
        AvatarTracker.error("LevelTest", "kept")
        AvatarTracker.minLevel = LogLevel.ALL
        AvatarTracker.debug("LevelTest", "kept too")
        // minLevel is process-wide, so it is set back to WARNING before the assertion can fail.
        AvatarTracker.minLevel = LogLevel.WARNING
        assertEquals(listOf("kept", "kept too"), ShadowLog.getLogsForTag("[AvatarKit] LevelTest").map { it.msg })
    }

    @Test
    fun calibrationTakesTheServerClockFromTheSample() {
        // StandInServers reports its clock 5,000 ms ahead, so after recalibration the computed
        // server time should be about local wall time plus 5,000.
        StandInServers.start()
        StandInServers.clockOffsetMs = 5_000
        try {
            ClockSync.serverUrl = "app-1"
            ClockSync.serverHost = "1.3.7-beta.1"
            ClockSync.recalibrate()
            // toServerTime returns null when no offset is known; the !! fails the test at that
            // point instead of comparing a null.
            val server = ClockSync.toServerTime(SystemClock.elapsedRealtime())!!
            val expected = System.currentTimeMillis() + 5_000
            // A 1,000 ms tolerance absorbs the calibration round trip and the time between reading
            // the two clocks.
            assertTrue("server $server, expected about $expected", Math.abs(server - expected) < 1_000)
            assertTrue(ClockSync.calibrated)
        } finally {
            StandInServers.clockOffsetMs = 0
        }
    }

    @Test
    fun aFailedExportKeepsItsStoredEventForReplay() {
        // An exporter that fails every export and succeeds at flush and shutdown, so only the
        // failure path of EventLogExporter is exercised.
        val failing = object : LogRecordExporter {
            override fun export(logs: Collection<LogRecordData>) = CompletableResultCode.ofFailure()
            override fun flush() = CompletableResultCode.ofSuccess()
            override fun shutdown() = CompletableResultCode.ofSuccess()
        }
        val store = File.createTempFile("events", ".jsonl")
        // One stored JSON line with id 7. The file is swapped into OtelEventStore and put back in
        // the finally block.
        store.writeText("{\"id\":7,\"event\":\"replayed\"}\n")
        val before = OtelEventStore.file
        OtelEventStore.file = store
        try {
            val exporter = EventLogExporter(ShutdownDelegatingExporter("collector", failing))
            SdkLoggerProvider.builder().addLogRecordProcessor(SimpleLogRecordProcessor.create(exporter)).build()
                .get("test").logRecordBuilder().setAttribute(AttributeKey.longKey("_index"), 7L).emit()
            assertEquals(listOf("{\"id\":7,\"event\":\"replayed\"}"), store.readLines())
        } finally {
            OtelEventStore.file = before
        }
    }
}
