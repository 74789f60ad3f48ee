package ai.vallavex.avatarkit.audio

/**
 * Opus packet decoder over the native libopus (48 kHz mono, the Ogg Opus decode rate).
 * 0 marks an uninitialized or released decoder, and decode then returns null.
 */
class LibopusDecoder {
    companion object {
        @Volatile
        @JvmField
        var libraryLoaded: Boolean = false
    }

    var nativeHandle: Long = 0L

    fun initialize(): Boolean {
        if (nativeHandle == 0L) nativeHandle = nativeCreate(48000, 1)
        return nativeHandle != 0L
    }

    /** One Opus packet in, 16-bit samples out; null when the packet does not decode. */
    fun decode(packet: ByteArray): ShortArray? {
        if (nativeHandle == 0L) return null
        return nativeDecode(nativeHandle, packet)
    }

    fun release() {
        if (nativeHandle != 0L) {
            nativeDestroy(nativeHandle)
            nativeHandle = 0L
        }
    }

    private external fun nativeCreate(sampleRate: Int, channels: Int): Long
    private external fun nativeDecode(handle: Long, packet: ByteArray): ShortArray?
    private external fun nativeDestroy(handle: Long)
}
