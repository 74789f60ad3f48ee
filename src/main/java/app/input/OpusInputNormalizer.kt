package app.input

import app.opus.OpusInputShape
import opus.ogg.OggPageWriter

/** Opus input state of one conversation: the shape of its first chunk, and the packetizer for bare packets. */
class OpusInputNormalizer {
    var shape: OpusInputShape? = null
    var conversationId: String? = null
    var started = false
    val packetizer = Packetizer()

    /** Wraps bare 48 kHz mono Opus packets into an Ogg Opus stream. */
    class Packetizer {
        internal var pending: OggPageWriter? = null

        fun start(conversationId: String): List<ByteArray> =
            OggPageWriter(48000).also { pending = it }.writeHeaders(conversationId)

        fun append(samples: Int, packets: List<ByteArray>): List<ByteArray> =
            pending?.encodePackets(samples, packets) ?: emptyList()

        fun finish(samples: Int, lastPacket: ByteArray?): List<ByteArray> =
            (pending?.finish(samples, lastPacket) ?: emptyList()).also { pending = null }
    }

    companion object {
        fun concat(pages: List<ByteArray>): ByteArray {
            val out = java.io.ByteArrayOutputStream()
            pages.forEach { out.write(it) }
            return out.toByteArray()
        }
    }
}
