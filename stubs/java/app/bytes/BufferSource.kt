// Stand-in for okio's Buffer under the name app/bytes and ogg.reader.BufferUtil use: its circular list of segments and its size.
package app.bytes

import java.nio.charset.Charset

/**
 * Indexes and counts are not checked against size here, where okio throws for reads past the end.
 */
open class BufferSource {
    @JvmField
    var head: Segment? = null

    @JvmField
    var size: Long = 0

    fun getByte(index: Long): Byte {
        var s = head!!
        var i = index
        while (i >= s.limit - s.pos) {
            i -= s.limit - s.pos
            s = s.next!!
        }
        return s.data[s.pos + i.toInt()]
    }

    fun readString(byteCount: Long, charset: Charset): String {
        val bytes = ByteArray(byteCount.toInt()) { getByte(it.toLong()) }
        skip(byteCount)
        return String(bytes, charset)
    }

    fun skip(byteCount: Long) {
        var n = byteCount
        while (n > 0) {
            val s = head!!
            val k = minOf(n, (s.limit - s.pos).toLong()).toInt()
            s.pos += k
            n -= k
            size -= k
            if (s.pos == s.limit) head = if (s.next === s) null else s.next
        }
    }
}
