package opus.ogg

/** How Opus input arrived: as Ogg pages, as bare Opus packets, or not recognised. */
enum class InputShape { OGG, PACKET, UNKNOWN }
