package app.avatar

/** Format of the host's input audio (AudioConfig.inputAudioFormat). */
enum class AudioCodec { PCM, OPUS }
