/*
 * Presents one byte string whose content is spread across several byte arrays, without joining
 * them into one. The directory has two halves of segments.size ints each: the first half holds
 * each segment's cumulative logical end offset, and the second half holds where that segment's
 * bytes start inside its array. Every reader turns a logical position into a segment index and an
 * array index from these two halves, then walks forward segment by segment from the index that
 * segment() supplies. Operations with no segment-aware path, such as utf8, toString and
 * toAsciiLowercase, first flatten the content with toByteArray.
 */
package app.bytes

import app.bytes.internal.segment
import java.security.MessageDigest
import kotlin.math.min

/**
 * Example layout: segments [A, B] with directory [3, 5, 2, 0] means logical bytes 0..2 are A[2..4]
 * and bytes 3..4 are B[0..1], so size() is 5. The superclass is given empty data, so reads go
 * through the overrides here.
 */
class SegmentedByteString2(
        @Transient val segments: Array<ByteArray>,
        @Transient val directory: IntArray
) : ByteString(ByteString.EMPTY.data) {

    override fun base64(): String = throw NullPointerException()

    override fun utf8(): String = ByteString(toByteArray()).utf8()

    /** Returns true if the first `byteCount` bytes of this byte string are equal to those of `other`. */
    override fun rangeEquals(byteCount: Int, other: ByteString): Boolean {
        // Fails at once when this string is shorter than byteCount.
        if (size() - byteCount < 0) return false

        // Walks from logical position 0 and compares one segment slice at a time against the same
        // running offset in other. With the layout [3, 5, 2, 0] and byteCount 4, the first pass
        // takes count = min(4, 3) - 0 = 3 bytes from A at index 2. The second pass takes min(4, 5)
        // - 3 = 1 byte from B at index 0.
        var segmentIndex = segment(0)
        var pos = 0
        var otherOffset = 0
        while (pos < byteCount) {
            val segmentOffset = if (segmentIndex == 0) 0 else directory[segmentIndex - 1]
            val segmentSize = directory[segmentIndex] - segmentOffset
            // The second half of directory gives where the slice starts inside the array, and
            // adding pos - segmentOffset resumes partway into a segment.
            val segmentPos = directory[segments.size + segmentIndex] + (pos - segmentOffset)
            // Clamped so the last slice stops at byteCount instead of at the end of the segment.
            val count = min(byteCount, segmentOffset + segmentSize) - pos

            // Hands each slice to other's own rangeEquals, so the loop stops with false at the
            // first slice that differs.
            if (!other.rangeEquals(otherOffset, segments[segmentIndex], segmentPos, count)) {
                return false
            }

            otherOffset += count
            pos += count
            segmentIndex++
        }

        return true
    }

    /** Returns true if `byteCount` bytes of this starting at `offset` equal those of `other` starting at `otherOffset`.  */
    override fun rangeEquals(offset: Int, other: ByteArray, otherOffset: Int, byteCount: Int): Boolean {
        // Out-of-range requests return false rather than throwing. This covers a negative offset,
        // or a range that runs past the end of this string or of other.
        if (offset < 0 || offset > size() - byteCount ||
                otherOffset < 0 || otherOffset > other.size - byteCount) {
            return false
        }

        // last is the exclusive logical end. With offset 2 and byteCount 2 on the example layout,
        // the first pass compares min(4, 3) - 2 = 1 byte and the second pass compares min(4, 5) -
        // 3 = 1 byte.
        val last = offset + byteCount
        var segmentIndex = segment(offset)
        var pos = offset
        var otherPos = otherOffset
        while (pos < last) {
            val segmentOffset = if (segmentIndex == 0) 0 else directory[segmentIndex - 1]
            val segmentSize = directory[segmentIndex] - segmentOffset
            val segmentPos = directory[segments.size + segmentIndex] + (pos - segmentOffset)
            val count = min(last, segmentOffset + segmentSize) - pos

            if (!arrayRegionEquals(segmentPos, segments[segmentIndex], otherPos, other, count)) {
                return false
            }

            otherPos += count
            pos += count
            segmentIndex++
        }

        return true
    }

    override fun getByte(pos: Int): Byte {
        // directory[segments.size - 1] is the total length, passed with pos and a count of 1 for
        // the bounds check.
        checkOffsetAndCount(directory[segments.size - 1].toLong(), pos.toLong(), 1)
        val segment = segment(pos)
        val segmentOffset = if (segment == 0) 0 else directory[segment - 1]
        val segmentPos = directory[segments.size + segment]
        // Example: for pos 4 in segment 1 of the layout [3, 5, 2, 0], the index is 4 - 3 + 0 = 1,
        // so the result is B[1].
        return segments[segment][pos - segmentOffset + segmentPos]
    }

    /**
     * The last cumulative end offset is the total length, so at least one segment is needed.
     */
    override fun size(): Int = directory[segments.size - 1]

    override fun toByteArray(): ByteArray {
        val result = ByteArray(size())
        var resultPos = 0
        // segmentOffset carries the previous cumulative end, so each subtraction yields one
        // segment's length. For the example layout the lengths are 3 and 2, copied from A[2..4]
        // and then from B[0..1].
        var segmentOffset = 0
        for ((segment, bytes) in segments.withIndex()) {
            val segmentPos = directory[segments.size + segment]
            val nextSegmentOffset = directory[segment]
            val segmentSize = nextSegmentOffset - segmentOffset
            bytes.copyInto(result, resultPos, segmentPos, segmentPos + segmentSize)
            resultPos += segmentSize
            segmentOffset = nextSegmentOffset
        }
        return result
    }

    override fun write(buffer: Buffer2, byteCount: Int) {
        // Appends the first byteCount bytes to buffer as new Segment nodes, one per slice, each
        // built over the stored array. buffer.size grows by byteCount only once all the nodes are
        // linked.
        var segment = segment(0)
        var s = 0
        while (s < byteCount) {
            val segmentOffset = if (segment == 0) 0 else directory[segment - 1]
            val segmentSize = directory[segment] - segmentOffset
            val segmentPos = directory[segments.size + segment]
            // Clamped as in rangeEquals, so the last node ends at byteCount.
            val count = minOf(byteCount, segmentOffset + segmentSize) - s

            val pos = segmentPos + (s - segmentOffset)
            val newSegment = Segment(segments[segment], pos, pos + count, true, false)
            // An empty buffer gets a one-node ring whose next and prev point to the node itself.
            // Otherwise the node is pushed onto head.prev, which is the last node of the ring.
            if (buffer.head == null) {
                newSegment.next = newSegment
                newSegment.prev = newSegment
                buffer.head = newSegment
            } else {
                buffer.head!!.prev!!.push(newSegment)
            }

            s += count
            segment++
        }
        buffer.size += byteCount
    }

    /**
     * Builds a new flat array on every call.
     */
    override fun internalArray(): ByteArray = toByteArray()

    override fun toString(): String = ByteString(toByteArray()).toString()

    override fun hashCode(): Int {
        // A stored hash of 0 counts as not yet computed, so content whose hash is 0 is recomputed
        // on each call.
        val cachedHash = hash
        if (cachedHash != 0) return cachedHash

        // Folds every stored byte in logical order as result = 31 * result + byte. For example,
        // bytes [1, 2] give 31 * (31 * 1 + 1) + 2 = 994.
        var result = 1
        var segment = 0
        var s = 0
        val segmentCount = segments.size
        while (segment < segmentCount) {
            val segmentPos = directory[segmentCount + segment]
            val nextSegmentOffset = directory[segment]
            val segmentSize = nextSegmentOffset - s
            var p = segmentPos
            val segmentLimit = segmentSize + segmentPos
            while (p < segmentLimit) {
                result = 31 * result + segments[segment][p]
                p++
            }
            s = nextSegmentOffset
            segment++
        }
        hash = result
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other is ByteString) {
            // The size check comes first, so rangeEquals over the full length covers every byte.
            // other may be any ByteString.
            val ok = other.size() == size() && rangeEquals(size(), other)
            return ok
        }
        return false
    }


    override fun toAsciiLowercase(): ByteString = ByteString(toByteArray()).toAsciiLowercase()

    override fun hashWith(algorithm: String): ByteString {
        // getInstance throws NoSuchAlgorithmException for an unknown name. Each slice is fed to
        // the digest in order, so the result covers the flat content without building a flat copy.
        val messageDigest = MessageDigest.getInstance(algorithm)
        var segmentOffset = 0
        for ((segment, bytes) in segments.withIndex()) {
            val segmentPos = directory[segments.size + segment]
            val nextSegmentOffset = directory[segment]
            messageDigest.update(bytes, segmentPos, nextSegmentOffset - segmentOffset)
            segmentOffset = nextSegmentOffset
        }
        return ByteString(messageDigest.digest())
    }

    private fun writeReplace(): Any {
        // serialize a ByteString, not a SegmentedByteString2
        return ByteString(toByteArray())
    }
}
