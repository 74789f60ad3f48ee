package app.avatar

/** Whether audio waits for animation frames (STRICT_SYNC) or plays on regardless. */
enum class SyncMode { AUDIO_INDEPENDENT, STRICT_SYNC }
