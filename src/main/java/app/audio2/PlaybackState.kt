package app.audio2

/** Playback state of the StreamingAudioPlayer. */
enum class PlaybackState { Idle, Playing, Paused }
