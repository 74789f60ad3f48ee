/*
 * Defines the asset kinds as protobuf lite enum constants with fixed wire numbers 0 to 16, plus
 * UNRECOGNIZED holding -1. forNumber is the one lookup that valueOf, the internal value map and
 * the verifier all call, so a new constant needs its own case there as well as a _VALUE field.
 * getNumber returns the stored number for every constant except UNRECOGNIZED, which throws.
 */
package ai.vallavex.avatarkit.model.platform.v1;

public enum AssetType
    implements com.google.protobuf.Internal.EnumLite {
  /**
   * Number 0 is the default, and forNumber(0) returns this constant rather than null.
   */
  ASSET_TYPE_UNSPECIFIED(0),
  ASSET_TYPE_COMPRESS_ANIMATION(1),
  ASSET_TYPE_COMPRESS_MODEL(2),
  ASSET_TYPE_COVER(3),
  ASSET_TYPE_CHARACTER_AUDIO(4),
  ASSET_TYPE_SHAPE(5),
  ASSET_TYPE_ANIMATION_IDLE(6),
  ASSET_TYPE_ANIMATION_MONO(7),
  ASSET_TYPE_AUDIO_MONO(8),
  ASSET_TYPE_BACKGROUND(9),
  ASSET_TYPE_CAMERA(10),
  ASSET_TYPE_POINT_CLOUD_STANDARD(11),
  ASSET_TYPE_POINT_CLOUD_HIGH(12),
  ASSET_TYPE_POINT_CLOUD_ULTRA(13),
  ASSET_TYPE_SHAPE_NPY(14),
  ASSET_TYPE_MODEL_SETTINGS(15),
  ASSET_TYPE_ANIMATION_DATA(16),
  /**
   * -1 has no case in forNumber, so forNumber(-1) returns null, not this constant.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>ASSET_TYPE_UNSPECIFIED = 0;</code>
   */
  public static final int ASSET_TYPE_UNSPECIFIED_VALUE = 0;
  /**
   * <code>ASSET_TYPE_COMPRESS_ANIMATION = 1;</code>
   */
  public static final int ASSET_TYPE_COMPRESS_ANIMATION_VALUE = 1;
  /**
   * <code>ASSET_TYPE_COMPRESS_MODEL = 2;</code>
   */
  public static final int ASSET_TYPE_COMPRESS_MODEL_VALUE = 2;
  /**
   * <code>ASSET_TYPE_COVER = 3;</code>
   */
  public static final int ASSET_TYPE_COVER_VALUE = 3;
  /**
   * <code>ASSET_TYPE_CHARACTER_AUDIO = 4;</code>
   */
  public static final int ASSET_TYPE_CHARACTER_AUDIO_VALUE = 4;
  /**
   * <code>ASSET_TYPE_SHAPE = 5;</code>
   */
  public static final int ASSET_TYPE_SHAPE_VALUE = 5;
  /**
   * <code>ASSET_TYPE_ANIMATION_IDLE = 6;</code>
   */
  public static final int ASSET_TYPE_ANIMATION_IDLE_VALUE = 6;
  /**
   * <code>ASSET_TYPE_ANIMATION_MONO = 7;</code>
   */
  public static final int ASSET_TYPE_ANIMATION_MONO_VALUE = 7;
  /**
   * <code>ASSET_TYPE_AUDIO_MONO = 8;</code>
   */
  public static final int ASSET_TYPE_AUDIO_MONO_VALUE = 8;
  /**
   * <code>ASSET_TYPE_BACKGROUND = 9;</code>
   */
  public static final int ASSET_TYPE_BACKGROUND_VALUE = 9;
  /**
   * <code>ASSET_TYPE_CAMERA = 10;</code>
   */
  public static final int ASSET_TYPE_CAMERA_VALUE = 10;
  /**
   * <code>ASSET_TYPE_POINT_CLOUD_STANDARD = 11;</code>
   */
  public static final int ASSET_TYPE_POINT_CLOUD_STANDARD_VALUE = 11;
  /**
   * <code>ASSET_TYPE_POINT_CLOUD_HIGH = 12;</code>
   */
  public static final int ASSET_TYPE_POINT_CLOUD_HIGH_VALUE = 12;
  /**
   * <code>ASSET_TYPE_POINT_CLOUD_ULTRA = 13;</code>
   */
  public static final int ASSET_TYPE_POINT_CLOUD_ULTRA_VALUE = 13;
  /**
   * <code>ASSET_TYPE_SHAPE_NPY = 14;</code>
   */
  public static final int ASSET_TYPE_SHAPE_NPY_VALUE = 14;
  /**
   * <code>ASSET_TYPE_MODEL_SETTINGS = 15;</code>
   */
  public static final int ASSET_TYPE_MODEL_SETTINGS_VALUE = 15;
  /**
   * <code>ASSET_TYPE_ANIMATION_DATA = 16;</code>
   */
  public static final int ASSET_TYPE_ANIMATION_DATA_VALUE = 16;


  /**
   * Returns the number passed to the constructor, for example 10 for ASSET_TYPE_CAMERA.
   */
  public final int getNumber() {
    // UNRECOGNIZED has no usable wire number, so asking for it throws instead of returning -1.
    if (this == UNRECOGNIZED) {
      throw new java.lang.IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /**
   * @param value The number of the enum to look for.
   * @return The enum associated with the given number.
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @java.lang.Deprecated
  public static AssetType valueOf(int value) {
    // Same result as forNumber, including null for unknown numbers.
    return forNumber(value);
  }

  /**
   * Maps each of 0 to 16 to its constant and every other int to null, so callers must handle null:
   * forNumber(16) gives ASSET_TYPE_ANIMATION_DATA, forNumber(17) gives null.
   */
  public static AssetType forNumber(int value) {
    switch (value) {
      case 0: return ASSET_TYPE_UNSPECIFIED;
      case 1: return ASSET_TYPE_COMPRESS_ANIMATION;
      case 2: return ASSET_TYPE_COMPRESS_MODEL;
      case 3: return ASSET_TYPE_COVER;
      case 4: return ASSET_TYPE_CHARACTER_AUDIO;
      case 5: return ASSET_TYPE_SHAPE;
      case 6: return ASSET_TYPE_ANIMATION_IDLE;
      case 7: return ASSET_TYPE_ANIMATION_MONO;
      case 8: return ASSET_TYPE_AUDIO_MONO;
      case 9: return ASSET_TYPE_BACKGROUND;
      case 10: return ASSET_TYPE_CAMERA;
      case 11: return ASSET_TYPE_POINT_CLOUD_STANDARD;
      case 12: return ASSET_TYPE_POINT_CLOUD_HIGH;
      case 13: return ASSET_TYPE_POINT_CLOUD_ULTRA;
      case 14: return ASSET_TYPE_SHAPE_NPY;
      case 15: return ASSET_TYPE_MODEL_SETTINGS;
      case 16: return ASSET_TYPE_ANIMATION_DATA;
      // Unknown numbers yield null rather than UNRECOGNIZED; mapping null to UNRECOGNIZED is left
      // to the caller.
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<AssetType>
      internalGetValueMap() {
    return internalValueMap;
  }
  /**
   * Lets the protobuf runtime look up constants by number; it calls forNumber, so both always give
   * the same answer.
   */
  private static final com.google.protobuf.Internal.EnumLiteMap<
      AssetType> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<AssetType>() {
          public AssetType findValueByNumber(int number) {
            return AssetType.forNumber(number);
          }
        };

  public static com.google.protobuf.Internal.EnumVerifier 
      internalGetVerifier() {
    return AssetTypeVerifier.INSTANCE;
  }

  /**
   * The single INSTANCE is shared, and the private constructor keeps callers from making others.
   */
  public static final class AssetTypeVerifier implements 
       com.google.protobuf.Internal.EnumVerifier {
          static final com.google.protobuf.Internal.EnumVerifier INSTANCE =
              new AssetTypeVerifier();

          private AssetTypeVerifier() {}

          @java.lang.Override
          public boolean isInRange(int number) {
            // True exactly for 0 to 16, because forNumber returns null for any other number.
            return AssetType.forNumber(number) != null;
          }
        };

  /**
   * Set once in the constructor and used by getNumber.
   */
  private final int value;

  private AssetType(int value) {
    this.value = value;
  }
}
