package app.opus

/** The TOC byte of an Opus packet (RFC 6716, 3.1). */
object OpusToc {
    /** Samples at 48 kHz that the packet holds, or null when its frame count cannot be read or passes 120 ms. */
    fun frameSamples(packet: ByteArray): Int? {
        if (packet.isEmpty()) return null
        val toc = packet[0].toInt() and 0xff
        val config = toc shr 3
        val perFrame = when {
            config < 12 -> intArrayOf(480, 960, 1920, 2880)[config and 3]
            config < 16 -> if (config and 1 == 0) 480 else 960
            else -> intArrayOf(120, 240, 480, 960)[config and 3]
        }
        val frames = when (toc and 3) {
            0 -> 1
            1, 2 -> 2
            else -> if (packet.size < 2) return null else packet[1].toInt() and 0x3f
        }
        val samples = perFrame * frames
        return if (frames == 0 || samples > 5760) null else samples
    }
}
