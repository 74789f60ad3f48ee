// Stand-in for okio's ByteString under the name app/bytes uses (okio's constructor and members it overrides are internal): immutable bytes.
package app.bytes

import java.security.MessageDigest

open class ByteString(@JvmField val data: ByteArray) {
    @JvmField
    var hash: Int = 0

    open fun base64(): String = java.util.Base64.getEncoder().encodeToString(data)

    open fun utf8(): String = String(data, Charsets.UTF_8)

    /** True if the first byteCount bytes of this and other are equal. */
    open fun rangeEquals(byteCount: Int, other: ByteString): Boolean = other.rangeEquals(0, data, 0, byteCount)

    open fun rangeEquals(offset: Int, other: ByteArray, otherOffset: Int, byteCount: Int): Boolean =
        offset >= 0 && offset <= data.size - byteCount && otherOffset >= 0 && otherOffset <= other.size - byteCount &&
            arrayRegionEquals(offset, data, otherOffset, other, byteCount)

    open fun getByte(pos: Int): Byte = data[pos]

    open fun size(): Int = data.size

    open fun toByteArray(): ByteArray = data.copyOf()

    /** Appends the first byteCount bytes to buffer (not rebuilt for flat strings). */
    open fun write(buffer: Buffer2, byteCount: Int): Unit = throw UnsupportedOperationException()

    open fun internalArray(): ByteArray = data

    open fun toAsciiLowercase(): ByteString =
        ByteString(ByteArray(data.size) { i -> if (data[i] in 65..90) (data[i] + 32).toByte() else data[i] })

    open fun hashWith(algorithm: String): ByteString = ByteString(MessageDigest.getInstance(algorithm).digest(data))

    override fun equals(other: Any?): Boolean =
        other === this || other is ByteString && other.size() == data.size && other.rangeEquals(0, data, 0, data.size)

    override fun hashCode(): Int {
        if (hash == 0) hash = data.contentHashCode()
        return hash
    }

    override fun toString(): String = "[size=${data.size}]"

    companion object {
        @JvmField
        val EMPTY = ByteString(ByteArray(0))
    }
}
