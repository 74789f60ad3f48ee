package app.avatar

import android.os.SystemClock
import java.util.concurrent.atomic.AtomicInteger

internal object IdUtils {
    private val idCounter = AtomicInteger(0)
    private val TRACE_ID_REGEX = Regex("^[0-9a-f]{32}$")
    private val SPAN_ID_REGEX = Regex("^[0-9a-f]{16}$")
    private val FLAG_REGEX = Regex("^[0-9a-f]{2}$")

    /**
     * Deterministic FNV-1a hash → 16-char spanId.
     * Same inputs always produce the same output.
     */
    fun hashToSpanId(input: String): String {
        // Two 32-bit hashes with different seeds give 8 hex characters each, 16 in total.
        val h1 = fnv1aHash(-0x340d631c, input)
        val h2 = fnv1aHash(0x00000001, input)
        val result = toHex8(h1) + toHex8(h2)
        // An all-zero span ID is invalid in W3C trace context, so it becomes "0000000000000001".
        return if (result.all { it == '0' }) "0".repeat(15) + "1" else result
    }

    /**
     * Deterministic FNV-1a hash → 32-char traceId.
     */
    fun hashToTraceId(input: String): String {
        // Four seeds times 8 hex characters give the 32-character trace ID.
        val seeds = intArrayOf(-0x7ee3623b, 0x01000193, -0x21524111, -0x61c88647)
        val sb = StringBuilder(32)
        for (seed in seeds) {
            sb.append(toHex8(fnv1aHash(seed, input)))
        }
        val result = sb.toString()
        return if (result.all { it == '0' }) "0".repeat(31) + "1" else result
    }

    /**
     * FNV-1a hash (32-bit) with per-character multiply.
     * Uses Int overflow naturally — overflow bits are discarded, which is correct for the hash.
     */
    private fun fnv1aHash(seed: Int, input: String): Int {
        var h = seed
        for (c in input) {
            // Hashes UTF-16 code units from c.code, not UTF-8 bytes, so non-ASCII input differs
            // from byte-wise FNV.
            h = h xor c.code
            h *= 0x01000193
        }
        return h
    }

    private fun toHex8(value: Int): String {
        // Masking to an unsigned value keeps negatives as eight digits: -1 gives "ffffffff", 255
        // gives "000000ff".
        return (value.toLong() and 0xFFFFFFFFL).toString(16).padStart(8, '0')
    }

    data class ParsedTraceparent(val traceId: String, val spanId: String, val sampled: Boolean)

    /**
     * W3C traceparent parser: "00-{traceId}-{spanId}-{flags}"
     */
    fun parseTraceContext(traceParent: String?): ParsedTraceparent? {
        if (traceParent.isNullOrEmpty()) return null
        /**
         * Only surrounding whitespace is tolerated; extra dash-separated fields give more than 4
         * parts and are rejected.
         */
        val parts = traceParent.trim().split('-')
        if (parts.size != 4) return null
        val (version, traceId, spanId, flags) = parts
        if (version != "00") return null
        if (!TRACE_ID_REGEX.matches(traceId) || traceId.all { it == '0' }) return null
        if (!SPAN_ID_REGEX.matches(spanId) || spanId.all { it == '0' }) return null
        /**
         * The regexes accept lowercase hex only, so uppercase IDs or flags return null.
         */
        if (!FLAG_REGEX.matches(flags)) return null
        val flagsVal = flags.toInt(16)
        /**
         * Only bit 0 counts: "01" and "03" are sampled, "02" is not.
         */
        val sampled = (flagsVal and 0x01) == 1
        return ParsedTraceparent(traceId, spanId, sampled)
    }

    /**
     * Generate a random 16-char span ID from timestamp + counter + multiply mixer.
     */
    fun randomSpanId(): String {
        val sb = StringBuilder()
        // Each round draws a fresh counter value, so IDs differ even within the same nanosecond.
        while (sb.length < 16) {
            val counter = idCounter.incrementAndGet()
            val nanos = (SystemClock.elapsedRealtimeNanos() and 0xFFFFFFFFL).toInt()
            // Multiply mixer: golden-ratio multiply of the counter, xor nanos, then scramble
            val mixed = (nanos xor (counter * -0x61c88647)) * -0x7a143595
            sb.append(toHex8(mixed))
        }
        val result = sb.substring(0, 16)
        return if (result.all { it == '0' }) "0".repeat(15) + "1" else result
    }
}
