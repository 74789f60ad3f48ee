package media

/** One parsed Ogg page: its complete packets and the offset just past its body. */
internal class OggPage(val packets: List<ByteArray>, val end: Int, val kind: Int)
