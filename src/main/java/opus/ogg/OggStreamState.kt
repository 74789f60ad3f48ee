package opus.ogg

/** State of one logical Ogg stream: its serial number, the next page's sequence and the last granule. */
internal class OggStreamState(val serialNumber: Int) {
    var pageSequence = 0
    var granulePosition = 0L
}
