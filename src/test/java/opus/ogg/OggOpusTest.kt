package opus.ogg

import ai.vallavex.avatarkit.audio.LibopusDecoder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Robolectric's class loader, as for every test that loads libandroidsdk (a JVM loads it into one loader only).
@RunWith(RobolectricTestRunner::class)
class OggOpusTest {
    init {
        System.loadLibrary("androidsdk")
    }

    @Test
    fun pagesFromTheWriterDecodeAcrossSplitChunks() {
        val writer = OggPageWriter(16000)
        // TOC 0xF8: one 20 ms mono CELT frame with no payload, which libopus decodes as 960 samples.
        val packet = byteArrayOf(0xF8.toByte())
        val pages = writer.writeHeaders("conv-1") + writer.encodePackets(960, listOf(packet, packet, packet)) +
            writer.finish(0, null)
        val ogg = pages.reduce { a, b -> a + b }
        assertEquals("OggS", String(ogg, 0, 4, Charsets.US_ASCII))

        val decoder = LibopusDecoder().apply { initialize() }
        val ogg2 = OpusOggDecoder(decoder)
        // A page cut in two is kept until the rest arrives; the 312-sample pre-skip is dropped once.
        val cut = ogg.size - 20
        val pcm = ogg2.decodeOgg("conv-1", ogg.copyOfRange(0, cut), null).size +
            ogg2.decodeOgg("conv-1", ogg.copyOfRange(cut, ogg.size), null).size
        assertEquals((3 * 960 - 312) * 2, pcm)
        ogg2.close()
    }
}
