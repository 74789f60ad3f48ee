/*
 * Builds Ogg pages for a single Opus stream as byte arrays. writeHeaders must come first: it
 * creates the shared OggStreamState and returns the OpusHead and OpusTags pages. encodePackets
 * then packs audio packets into pages, advancing the granule position and page sequence held in
 * that state. finish emits the end-of-stream page and clears the state, after which encodePackets
 * and finish return empty lists until writeHeaders runs again. buildPage assembles and checksums
 * every page.
 */
package opus.ogg

internal class OggPageWriter(val serialNumber: Int) {
    /**
     * Null before writeHeaders and after finish. It is shared across calls so that page sequence
     * numbers and granule positions continue from page to page.
     */
    var pageState: OggStreamState? = null

    fun writeHeaders(vendor: String): List<ByteArray> {
        val vendorBytes = vendor.toByteArray(Charsets.UTF_8)
        // The 32-bit FNV-1a hash of the vendor bytes seeds the OggStreamState. Int overflow in the
        // multiply wraps, as the hash expects.
        var vendorHash = -0x7ee3623b // FNV offset basis
        for (b in vendorBytes) {
            vendorHash = vendorHash xor (b.toInt() and 0xFF)
            vendorHash *= 0x01000193 // FNV prime
        }

        val pageState = OggStreamState(vendorHash)
        val pages = ArrayList<ByteArray>(2)

        // OpusHead is 19 bytes: magic, version, channel count, pre-skip, a 32-bit field, output
        // gain and mapping family. Bytes 16 to 18 are zeroed.
        val opusHead = ByteArray(19)
        "OpusHead".toByteArray(Charsets.US_ASCII).copyInto(opusHead, 0)
        opusHead[8] = 1
        opusHead[9] = 1
        opusHead[10] = 56 // pre-skip 312, little endian
        opusHead[11] = 1
        writeIntLe(12, opusHead, serialNumber)
        opusHead[16] = 0
        opusHead[17] = 0
        opusHead[18] = 0
        // The first header page gets the beginning-of-stream flag and granule 0.
        pages.add(buildPage(pageState, listOf(opusHead), 0L, true, false))

        val vendorString = "avatarkit-android".toByteArray(Charsets.UTF_8)
        // Layout: 8-byte magic, 4-byte vendor length, the vendor bytes, then a 4-byte comment
        // count written as 0.
        val commentPacket = ByteArray(8 + 4 + vendorString.size + 4)
        "OpusTags".toByteArray(Charsets.US_ASCII).copyInto(commentPacket, 0)
        writeIntLe(8, commentPacket, vendorString.size)
        System.arraycopy(vendorString, 0, commentPacket, 12, vendorString.size)
        writeIntLe(12 + vendorString.size, commentPacket, 0)
        pages.add(buildPage(pageState, listOf(commentPacket), 0L, false, false))

        // State is stored only after both header pages are built. The header pages therefore take
        // the first two sequence numbers and audio pages follow them.
        this.pageState = pageState
        return pages
    }

    fun encodePackets(frameSize: Int, packets: List<ByteArray>): List<ByteArray> {
        val s = pageState ?: return emptyList()
        if (packets.isEmpty()) return emptyList()
        // At most 100 packets go on one page before the lacing limit below is applied.
        val maxPerPage = 100
        val pages = ArrayList<ByteArray>()

        var index = 0
        while (index < packets.size) {
            // For example, 100 packets of 600 bytes need 3 lacing values each, 300 in all, so end
            // drops to 85 packets, exactly 255. The end > index + 1 check keeps at least one
            // packet per page.
            var end = minOf(index + maxPerPage, packets.size)
            // The segment count is one byte: a page holds at most 255 lacing values, size / 255 + 1 a packet.
            while (end > index + 1 && packets.subList(index, end).sumOf { it.size / 255 + 1 } > 255) end--
            val packetsForPage = packets.subList(index, end)
            // Granule advances by frameSize per packet before the page is built, so each page
            // carries the position at the end of its last packet. For example, 50 packets with
            // frameSize 960 add 48000.
            s.granulePosition += frameSize.toLong() * packetsForPage.size
            val page = buildPage(s, packetsForPage, s.granulePosition, false, false)
            pages.add(page)
            index = end
        }

        return pages
    }

    fun finish(frameSize: Int, finalPacket: ByteArray?): List<ByteArray> {
        val s = pageState ?: return emptyList()

        // A null or empty final packet gives a page with no payload and an unchanged granule.
        val page = if (finalPacket != null && finalPacket.isNotEmpty()) {
            s.granulePosition += frameSize.toLong()
            buildPage(s, listOf(finalPacket), s.granulePosition, false, true)
        } else {
            buildPage(s, emptyList(), s.granulePosition, false, true)
        }

        // Clearing the state makes further encodePackets and finish calls return empty lists.
        pageState = null
        return listOf(page)
    }

    private companion object {
        fun buildPage(
            s: OggStreamState,
            packets: List<ByteArray>,
            granule: Long,
            first: Boolean,
            last: Boolean
        ): ByteArray {
            // Each packet becomes runs of 255 followed by its remainder. For example, 600 bytes
            // gives 255, 255, 90, and a 510-byte packet ends with 0, which marks it complete.
            val lacing = ArrayList<Int>()
            for (packet in packets) {
                var remaining = packet.size
                while (remaining >= 255) {
                    lacing.add(255)
                    remaining -= 255
                }
                lacing.add(remaining)
            }
            // A page with no packets still needs one lacing value, which gives segment count 1 and
            // an empty body.
            if (lacing.isEmpty()) {
                lacing.add(0)
            }

            var payloadSize = 0
            for (packet in packets) {
                payloadSize += packet.size
            }

            // 0x02 marks beginning of stream and 0x04 marks end of stream.
            val flags = (if (first) 0x02 else 0) or (if (last) 0x04 else 0)
            val pageSize = 27 + lacing.size + payloadSize
            val page = ByteArray(pageSize)
            "OggS".toByteArray(Charsets.US_ASCII).copyInto(page, 0)
            page[4] = 0
            page[5] = flags.toByte()
            // The 64-bit granule is written as low word then high word, each little endian.
            writeIntLe(6, page, (granule and 0xFFFF_FFFFL).toInt())
            writeIntLe(10, page, ((granule ushr 32) and 0xFFFF_FFFFL).toInt())
            writeIntLe(14, page, s.serialNumber)
            writeIntLe(18, page, s.pageSequence)
            // The checksum field is zeroed before the CRC is computed over the whole page, then
            // overwritten with the result.
            writeIntLe(22, page, 0)
            page[26] = lacing.size.toByte()

            for (i in lacing.indices) {
                page[27 + i] = lacing[i].toByte()
            }

            var offset = 27 + lacing.size
            for (packet in packets) {
                System.arraycopy(packet, 0, page, offset, packet.size)
                offset += packet.size
            }

            val crc = computeCrc(page)
            writeIntLe(22, page, crc)

            // Sequence advances after each page, so header and audio pages are numbered
            // consecutively.
            s.pageSequence++
            return page
        }

        /**
         * Table-driven, MSB-first CRC starting at 0 with no final inversion. The top byte of the
         * running value is xored with each input byte to pick the table entry.
         */
        fun computeCrc(data: ByteArray): Int {
            var crc = 0
            for (b in data) {
                val idx = ((crc ushr 24) xor (b.toInt() and 0xFF)) and 0xFF
                crc = (crc shl 8) xor CRC_TABLE[idx]
            }
            return crc
        }

        /**
         * Stores value as four bytes, lowest first.
         */
        fun writeIntLe(offset: Int, bytes: ByteArray, value: Int) {
            bytes[offset] = (value and 0xFF).toByte()
            bytes[offset + 1] = (value shr 8 and 0xFF).toByte()
            bytes[offset + 2] = (value shr 16 and 0xFF).toByte()
            bytes[offset + 3] = (value shr 24 and 0xFF).toByte()
        }

        /**
         * Each entry is its index shifted into the top byte, then run through eight shift-and-xor
         * steps with 0x04c11db7.
         */
        val CRC_TABLE: IntArray = IntArray(256).also { table ->
            for (i in 0..255) {
                var r = i shl 24
                for (k in 0..7) {
                    r = (if ((r and -0x80000000) != 0) {
                        (r shl 1) xor 0x04c11db7
                    } else {
                        r shl 1
                    })
                }
                table[i] = r
            }
        }
    }
}
