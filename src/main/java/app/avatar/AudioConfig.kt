/*
 * Holds audio settings. Choosing OPUS input forces the sample rate to 48000 whatever was passed,
 * and construction fails with IllegalArgumentException if the resulting rate is not in the
 * supported list.
 */
package app.avatar

class AudioConfig @JvmOverloads constructor(
  sampleRate: Int = 16000,
  @JvmField val opusBitrate: Int = 48000,
  @JvmField val inputAudioFormat: AudioCodec = AudioCodec.PCM,
  @JvmField val opusUplinkEnabled: Boolean = true
) {
  @JvmField val sampleRate: Int = if (inputAudioFormat == AudioCodec.OPUS) {
    48000
  } else {
    sampleRate
  }

  init {
    // Checks the adjusted property, so 16000 with OPUS passes as 48000, while 11025 with PCM
    // throws.
    require(this.sampleRate in ALL_SAMPLE_RATES) {
      "Unsupported sample rate: ${this.sampleRate}. " +
        "Supported rates are: $ALL_SAMPLE_RATES"
    }
  }

  companion object {
    private val OPUS_SAMPLE_RATES = listOf(8000, 16000, 24000, 48000)
    private val ALL_SAMPLE_RATES = listOf(8000, 16000, 22050, 24000, 32000, 44100, 48000)
  }
}
