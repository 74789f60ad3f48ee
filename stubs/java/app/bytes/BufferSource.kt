// Stand-in for okio's Buffer under the name app/bytes uses: its circular list of segments and its size.
package app.bytes

open class BufferSource {
    @JvmField
    var head: Segment? = null

    @JvmField
    var size: Long = 0
}
