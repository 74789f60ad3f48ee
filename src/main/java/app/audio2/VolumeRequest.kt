package app.audio2

/** A volume change for the player (0 silent, 1 full) */
class VolumeRequest(val volume: Float)
