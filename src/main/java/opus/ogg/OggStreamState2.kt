package opus.ogg

/** Ogg paging state of host Opus input: the unconsumed tail of the previous chunk. */
class OggStreamState2 {
    var pendingBytes: ByteArray = EMPTY_BYTES

    companion object {
        @JvmField
        val EMPTY_BYTES = ByteArray(0)
    }
}
