package opus.ogg

import ai.vallavex.avatarkit.audio.LibopusDecoder
import ai.vallavex.avatarkit.audio.LibopusEncoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.math.sin

// Robolectric's class loader, as for every test that loads libandroidsdk (a JVM loads it into one loader only).
@RunWith(RobolectricTestRunner::class)
class OggOpusTest {
    init {
        System.loadLibrary("androidsdk")
    }

    @Test
    fun pcmEncodedToOggPagesDecodesBackAcrossSplitChunks() {
        // 8160 samples (25.5 frames of 20 ms at 16 kHz) of a 440 Hz tone, as 16-bit little-endian PCM.
        val pcm = ByteArray(8160 * 2)
        for (i in 0 until 8160) {
            val s = (8000 * sin(2 * Math.PI * 440 * i / 16000)).toInt()
            pcm[2 * i] = s.toByte()
            pcm[2 * i + 1] = (s shr 8).toByte()
        }
        val encoder = LibopusEncoder(16000, 1)
        // The first chunk ends inside a frame; its samples wait for the next call, and the flush pads the last half frame.
        val pages = encoder.encode("conv-1", pcm.copyOfRange(0, 1001), false, null, null) +
            encoder.encode("conv-1", pcm.copyOfRange(1001, pcm.size), true, null, null)
        val ogg = pages.reduce { a, b -> a + b }
        assertEquals("OggS", String(ogg, 0, 4, Charsets.US_ASCII))

        val decoder = OpusOggDecoder(LibopusDecoder().apply { initialize() })
        // A page cut in two is kept until the rest arrives; the 312-sample pre-skip is dropped once.
        val cut = ogg.size - 20
        val out = decoder.decodeOgg("conv-1", ogg.copyOfRange(0, cut), null) +
            decoder.decodeOgg("conv-1", ogg.copyOfRange(cut, ogg.size), null)
        assertEquals((26 * 960 - 312) * 2, out.size)
        var peak = 0
        for (i in 0 until out.size / 2) peak = maxOf(peak, Math.abs((out[2 * i].toInt() and 0xFF) or (out[2 * i + 1].toInt() shl 8)))
        assertTrue("peak $peak", peak > 4000)
        decoder.close()
        encoder.release()
    }

    @Test
    fun packetsNeedingMoreThan255LacingValuesSpreadOverPages() {
        val writer = OggPageWriter(16000).apply { writeHeaders("v") }
        // 100 packets of 600 bytes take 300 lacing values, more than one page's one-byte segment count holds.
        val pages = writer.encodePackets(960, List(100) { ByteArray(600) })
        var payload = 0
        for (page in pages) {
            val segments = page[26].toInt() and 0xFF
            var body = 0
            for (i in 0 until segments) body += page[27 + i].toInt() and 0xFF
            assertEquals(page.size, 27 + segments + body)
            payload += body
        }
        assertEquals(100 * 600, payload)
    }
}
