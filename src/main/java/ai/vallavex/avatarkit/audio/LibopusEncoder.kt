/*
 * Encodes 16-bit little-endian PCM into Opus packets through a native encoder and wraps them into
 * Ogg pages with packetizer. Each key names one stream. The first call for a key sends header
 * pages, and later calls carry partial frames forward in pendingSamples. A call with flush set
 * encodes the tail, finishes the stream and clears the key. Pages go to sendCallback if one is
 * given, otherwise to a BatchCollector over the returned list.
 */
package ai.vallavex.avatarkit.audio

import app.avatar.BatchCollector
import opus.ogg.OggPageWriter

class LibopusEncoder(
    sampleRate: Int,
    channels: Int,
) {
    companion object {
        @Volatile
        var libraryLoaded: Boolean = false
    }

    /**
     * Created at construction; encode treats a handle of 0 as having no encoder.
     */
    var nativeHandle: Long = nativeCreate(sampleRate, channels)

    /**
     * Samples per 20 ms frame: 16000 Hz gives 320 and 48000 Hz gives 960.
     */
    val frameSize = sampleRate * 20 / 1000

    internal val packetizer = OggPageWriter(sampleRate)

    var cacheKey: String? = null
    var pendingSamples: ShortArray = ShortArray(0)

    var released = false

    fun encode(
        key: String,
        pcm: ByteArray,
        flush: Boolean,
        byteCallback: ((Int) -> Unit)?,
        sendCallback: ((List<ByteArray>) -> Unit)?,
    ): List<ByteArray> {
        if (released || nativeHandle == 0L) return emptyList()
        val list = ArrayList<ByteArray>()
        val send = sendCallback ?: BatchCollector(list)
        // A differing key drops samples left from the previous key and sends headers before any
        // audio.
        val first = key != cacheKey
        if (first) {
            cacheKey = key
            pendingSamples = ShortArray(0)
            send.invoke(packetizer.writeHeaders(key))
        }
        // An odd trailing byte is dropped, so 5 bytes give 2 samples, each read low byte first.
        val count = pcm.size - pcm.size % 2
        val newSamples = if (count <= 0) {
            ShortArray(0)
        } else {
            ShortArray(count / 2) { i ->
                ((pcm[i * 2].toInt() and 0xFF) or (pcm[i * 2 + 1].toInt() shl 8)).toShort()
            }
        }
        // Leftover samples go in front: 60 leftover plus 700 new with a 320 frame give two frames,
        // and 120 samples carry forward.
        val samples = if (pendingSamples.isEmpty()) {
            newSamples
        } else {
            pendingSamples.copyOf(pendingSamples.size + newSamples.size).apply {
                System.arraycopy(newSamples, 0, this, pendingSamples.size, newSamples.size)
            }
        }

        val frameBytes = frameSize
        val granulePos = Math.round(frameBytes.toDouble() * 48000 / packetizer.serialNumber).toInt()
        var pos = 0
        var pending = ArrayList<ByteArray>()
        while (samples.size - pos >= frameBytes) {
            val frame = samples.copyOfRange(pos, pos + frameBytes)
            pos += frameBytes
            val packet = nativeEncode(nativeHandle, frame, frameBytes)
            if (packet != null) {
                pending.add(packet)
                byteCallback?.invoke(frame.size * 2)
            }
            // With a sendCallback, pages go out every 50 packets; without one, all packets of this
            // call go out in one batch after the loop.
            if (sendCallback != null && pending.size >= 50 && pending.isNotEmpty()) {
                send.invoke(packetizer.encodePackets(granulePos, pending))
                pending = ArrayList()
            }
        }
        if (pending.isNotEmpty()) {
            send.invoke(packetizer.encodePackets(granulePos, pending))
            pending = ArrayList()
        }

        pendingSamples = samples.copyOfRange(pos, samples.size)

        if (flush) {
            val pages = if (pendingSamples.isNotEmpty()) {
                // copyOf pads the tail with zeros to a full frame, while the final granule is
                // computed from usedLen, the real sample count.
                val padded = pendingSamples.copyOf(frameBytes)
                val usedLen = pendingSamples.size
                pendingSamples = ShortArray(0)
                val packetBytes = nativeEncode(nativeHandle, padded, frameBytes)
                if (packetBytes != null) {
                    val finalGranule = Math.round(usedLen.toDouble() * 48000 / packetizer.serialNumber).toInt()
                    packetizer.finish(finalGranule, packetBytes)
                } else {
                    packetizer.finish(0, null)
                }
            } else {
                packetizer.finish(0, null)
            }
            send.invoke(pages)
            // The next call, even with the same key, then starts a new stream with fresh headers.
            cacheKey = null
        }

        return list
    }

    /**
     * Repeated calls return at once, and the native encoder is destroyed only once.
     */
    fun release() {
        if (released) return
        released = true
        packetizer.pageState = null
        if (nativeHandle != 0L) {
            nativeDestroy(nativeHandle)
            nativeHandle = 0L
        }
    }

    private external fun nativeCreate(sampleRate: Int, channels: Int): Long
    private external fun nativeEncode(handle: Long, pcm: ShortArray, frameSize: Int): ByteArray?
    private external fun nativeDestroy(handle: Long)
}
