package ogg.reader

import app.bytes.Segment as BufferSegment
import app.bytes.BufferSource
import app.bytes.SegmentedByteString as SelectOptions

object BufferUtil {
    // Walks the options trie over the buffer's segments. Returns the index of the matched option,
    // else the last selection passed on the way (-1 if none), or -2 when the data runs out and
    // selectTruncated is set.
    fun select(source: BufferSource, options: SelectOptions, selectTruncated: Boolean): Int {
        val s = source.head
        if (s == null) return if (selectTruncated) -2 else -1

        var d = s.data
        var pos = s.pos
        var limit = s.limit
        var seg: BufferSegment? = s

        val trie = options.directory
        var triePos = 0
        var result = -1

        loop@ while (true) {
            // Each node starts with its size (negative for a run of bytes to scan, positive for
            // a choice between bytes) and the selection that ends at this node, or -1.
            val prefix = trie[triePos++]
            val possibleSelection = trie[triePos++]
            if (possibleSelection != -1) result = possibleSelection

            if (seg == null) {
                break
            }

            var next: Int
            val resolvedNext: Int
            if (prefix < 0) { // scan node
                val scanLimit = triePos + (prefix * -1)
                while (true) {
                    next = pos + 1
                    val nextByte = d[pos].toInt() and 0xff
                    if (nextByte != trie[triePos++]) {
                        return result
                    }
                    val isTerminal = triePos == scanLimit // true at the end of the scanned bytes
                    if (next == limit) {
                        seg = seg!!.next!!
                        next = seg.pos
                        d = seg.data
                        limit = seg.limit
                        if (seg === s) {
                            if (!isTerminal) {
                                break@loop
                            } else {
                                seg = null
                            }
                        }
                    }
                    if (isTerminal) {
                        resolvedNext = trie[triePos]
                        break
                    }
                    pos = next
                }
            } else { // select node
                val selectLimit = triePos + prefix

                next = pos + 1
                val nextByte = d[pos].toInt() and 0xff
                while (true) {
                    if (triePos == selectLimit) {
                        return result
                    }
                    if (nextByte == trie[triePos]) {
                        resolvedNext = trie[triePos + prefix]
                        if (next == limit) {
                            seg = seg!!.next!!
                            next = seg.pos
                            d = seg.data
                            limit = seg.limit
                            if (seg === s) seg = null
                        }
                        break
                    }
                    triePos++
                }
            }

            if (resolvedNext >= 0) { // a full option was matched
                return resolvedNext
            }
            triePos = -resolvedNext
            pos = next
        }
        return if (selectTruncated) -2 else result
    }

    fun readLine(source: BufferSource, newline: Long): String {
        // Read everything until '\n', which may be either UNIX or Windows line ending ("\r\n").
        // Skip "\n" or "\r\n" line ending.
        return if (newline > 0 && source.getByte(newline - 1) == '\r'.code.toByte()) {
            // Read everything until '\r', then skip.
            val s = source.readString(newline - 1L, Charsets.UTF_8)
            source.skip(2L)
            s
        } else {
            // Read everything until '\n', then skip.
            val s = source.readString(newline, Charsets.UTF_8)
            source.skip(1L)
            s
        }
    }

    val HEX_DIGITS = "0123456789abcdef".toByteArray(Charsets.UTF_8)

}
