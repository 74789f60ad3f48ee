/*
 * Turns Ogg-wrapped Opus bytes, fed in arbitrary chunks, into PCM bytes, writing two little-endian
 * bytes per decoded value. decodeOgg joins leftover bytes from the previous call with the new
 * chunk and extracts each complete page. It reads pre-skip from the OpusHead packet, ignores
 * OpusTags, and decodes audio packets only once a header has been seen, trimming the pre-skip
 * values. Buffer, pre-skip and header state belong to one tag and reset when the tag changes.
 * After close, the decoder is released and decodeOgg returns an empty array.
 */
package opus.ogg

import ai.vallavex.avatarkit.audio.LibopusDecoder
import app.avatar.AvatarTracker
import media.OggPage
import java.io.ByteArrayOutputStream

private const val DEC_TAG = "OpusDecoder"

internal class OpusOggDecoder(private val decoder: LibopusDecoder) {
    /**
     * Tag of the stream that the buffered state belongs to; a different tag discards that state.
     */
    private var lastTag: String? = null

    companion object {
        val EMPTY = ByteArray(0)
    }

    /**
     * Bytes after the last fully parsed page, carried into the next decodeOgg call.
     */
    private var pendingOgg = EMPTY
    private var preSkip = 0
    private var headerSeen = false

    private var closed = false

    fun decodeOgg(
        tag: String,
        ogg: ByteArray,
        onDecoded: ((Int) -> Unit)?
    ): ByteArray {
        if (closed) return EMPTY

        if (tag != lastTag) {
            lastTag = tag
            pendingOgg = EMPTY
            preSkip = 0
            headerSeen = false
        }

        // Leftover bytes go first so that a page split across two calls is parsed whole.
        val combined = if (pendingOgg.isEmpty()) ogg else pendingOgg.plus(ogg)
        val pcmOut = ByteArrayOutputStream(combined.size)

        var i = 0
        while (true) {
            val pageStart = findOggS(combined, i)
            val parsed = if (pageStart < 0) null else parseOggPage(combined, pageStart)
            if (parsed == null) {
                // Keep the unparsed tail for the next call.
                pendingOgg = if (i < combined.size) combined.copyOfRange(i, combined.size) else EMPTY
                break
            }
            // Scanning resumes right after the parsed page.
            i = parsed.end

            for (packet in parsed.packets) {
                val beforeLen = pcmOut.size()
                // A packet starting with OpusHead sets the header flag and pre-skip only when it
                // has at least 12 bytes.
                if (packet.size >= 8 && packet[0] == 'O'.code.toByte() && packet[1] == 'p'.code.toByte() && packet[2] == 'u'.code.toByte() && packet[3] == 's'.code.toByte() && packet[4] == 'H'.code.toByte() && packet[5] == 'e'.code.toByte() && packet[6] == 'a'.code.toByte() && packet[7] == 'd'.code.toByte()
                ) {
                    if (packet.size >= 12) {
                        headerSeen = true
                        val b10 = packet[10].toInt() and 0xFF
                        val b11 = packet[11].toInt() and 0xFF
                        // Pre-skip is little endian: bytes 56 and 1 give 312.
                        preSkip = (b11 shl 8) or b10
                    }
                } else if (packet.size >= 8 && packet[0] == 'O'.code.toByte() && packet[1] == 'p'.code.toByte() && packet[2] == 'u'.code.toByte() && packet[3] == 's'.code.toByte() && packet[4] == 'T'.code.toByte() && packet[5] == 'a'.code.toByte() && packet[6] == 'g'.code.toByte() && packet[7] == 's'.code.toByte()
                ) {
                    // skip
                } else if (headerSeen && packet.isNotEmpty()) {
                    // A null result is logged and the packet skipped; the remaining packets still
                    // decode.
                    val decoded = decoder.decode(packet)
                    if (decoded == null) {
                        AvatarTracker.warn(
                            DEC_TAG,
                            "Opus decode failed for a packet; skipping."
                        )
                    } else if (decoded.isNotEmpty()) {
                        var start = 0
                        var count = decoded.size
                        // Pre-skip can span several packets. With 312 left and 960 decoded values,
                        // 312 are dropped, 648 are written, and pre-skip reaches 0.
                        if (preSkip > 0) {
                            val skip = minOf(preSkip, count)
                            start += skip
                            count -= skip
                            preSkip -= skip
                        }

                        if (count > 0) {
                            val end = start + count
                            var j = start
                            while (j < end) {
                                val s = decoded[j]
                                // Each value is written low byte first, then high byte.
                                pcmOut.write(s.toInt() and 0xFF)
                                pcmOut.write((s.toInt() shr 8) and 0xFF)
                                j += 1
                            }
                        }
                    }
                }

                // The callback gets the number of bytes this packet added. It is not called for
                // header, tag, failed or fully skipped packets.
                val writtenForPacket = pcmOut.size() - beforeLen
                if (writtenForPacket > 0) onDecoded?.invoke(writtenForPacket)
            }
        }

        // When nothing was decoded, the shared empty array is returned rather than a new one.
        if (pcmOut.size() == 0) return EMPTY
        return pcmOut.toByteArray()
    }

    fun close() {
        // Repeated calls do nothing, so the decoder is released once.
        if (closed) return
        closed = true
        pendingOgg = EMPTY
        preSkip = 0
        headerSeen = false
        decoder.release()
    }

    private fun findOggS(data: ByteArray, start: Int): Int {
        val n = data.size
        var i = start
        // A match needs the full 27-byte header in range, so a partial header at the end is left
        // for the next call.
        while (i + 27 <= n) {
            if (data[i] == 'O'.code.toByte() && data[i + 1] == 'g'.code.toByte() && data[i + 2] == 'g'.code.toByte() && data[i + 3] == 'S'.code.toByte()) return i
            i += 1
        }
        return -1
    }

    private fun parseOggPage(data: ByteArray, pageStart: Int): OggPage? {
        val n = data.size

        // Byte 26 is the segment count, and the lacing values follow the 27-byte header.
        val nSegments = data[pageStart + 26].toInt() and 0xFF
        val headerEnd = pageStart + 27 + nSegments
        // Returning null when the header or body is not fully buffered makes decodeOgg keep the
        // bytes for later.
        if (headerEnd > n) return null

        var bodyLen = 0
        for (i in 0 until nSegments) {
            val lb = data[pageStart + 27 + i].toInt() and 0xFF
            bodyLen += lb
        }

        val bodyStart = headerEnd
        val bodyEnd = bodyStart + bodyLen
        if (bodyEnd > n) return null

        val packets = ArrayList<ByteArray>()
        var cursor: Int
        var packetStart = bodyStart
        var packetLen = 0
        for (i in 0 until nSegments) {
            val lb = data[pageStart + 27 + i].toInt() and 0xFF
            packetLen += lb
            // A lacing value under 255 closes a packet; a run of 255 values at the end of the page
            // produces no packet here.
            if (lb < 255) {
                packets.add(data.copyOfRange(packetStart, packetStart + packetLen))
                cursor = packetStart + packetLen
                packetStart = cursor
                packetLen = 0
            }
        }

        return OggPage(packets, bodyEnd, 6)
    }
}
