package app.audio

/** The Bluetooth SCO state that a voice-call route change waits for. */
enum class ScoState {
    OUTPUT_DEVICE_STATE_CONNECTED,
    OUTPUT_DEVICE_STATE_DISCONNECTED,
}
