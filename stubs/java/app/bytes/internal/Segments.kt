// Stand-in for okio's segment lookup of a segmented byte string.
package app.bytes.internal

import app.bytes.SegmentedByteString2

/** The index of the segment that holds byte pos: the first whose cumulative end lies past pos. */
fun SegmentedByteString2.segment(pos: Int): Int {
    var i = 0
    while (i < segments.size && directory[i] <= pos) i++
    return i
}
