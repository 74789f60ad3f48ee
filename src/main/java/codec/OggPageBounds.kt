package codec

/** One complete Ogg page inside a buffer: [start] inclusive, [end] exclusive. */
class OggPageBounds(val start: Int, val end: Int)
