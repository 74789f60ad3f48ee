package ai.vallavex.avatarkit.model.driveningress.v2;

public enum AudioFormat
    implements com.google.protobuf.Internal.EnumLite {
  /**
   * 16-bit signed PCM (little endian)
   */
  AUDIO_FORMAT_PCM_S16LE(0),
  /**
   * OGG Opus
   */
  AUDIO_FORMAT_OGG_OPUS(1),
  /**
   * Only stands for wire numbers this enum does not list; forNumber never returns it.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * 16-bit signed PCM (little endian)
   */
  public static final int AUDIO_FORMAT_PCM_S16LE_VALUE = 0;
  /**
   * OGG Opus
   */
  public static final int AUDIO_FORMAT_OGG_OPUS_VALUE = 1;


  @Override
  public final int getNumber() {
    // UNRECOGNIZED carries -1, which is not a wire value, so asking for its number throws instead
    // of returning -1.
    if (this == UNRECOGNIZED) {
      throw new java.lang.IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @Deprecated
  public static AudioFormat valueOf(int value) {
    return forNumber(value);
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   */
  public static AudioFormat forNumber(int value) {
    switch (value) {
      case 0: return AUDIO_FORMAT_PCM_S16LE;
      case 1: return AUDIO_FORMAT_OGG_OPUS;
      // Any number other than 0 or 1 yields null, including -1, so callers must handle null rather
      // than expect UNRECOGNIZED.
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<AudioFormat>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final com.google.protobuf.Internal.EnumLiteMap<
      AudioFormat> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<AudioFormat>() {
          @Override
          public AudioFormat findValueByNumber(int number) {
            return AudioFormat.forNumber(number);
          }
        };

  public static com.google.protobuf.Internal.EnumVerifier internalGetVerifier() {
    return AudioFormatVerifier.INSTANCE;
  }

  public static final class AudioFormatVerifier implements
      com.google.protobuf.Internal.EnumVerifier  {
    static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new AudioFormatVerifier();
    private AudioFormatVerifier() {}
    @Override public boolean isInRange(int number) {
      // True only for 0 and 1.
      return AudioFormat.forNumber(number) != null;
    }
  };

  private final int value;

  private AudioFormat(int value) {
    this.value = value;
  }
}
