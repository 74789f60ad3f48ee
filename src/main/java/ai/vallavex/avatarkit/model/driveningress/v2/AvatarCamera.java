package ai.vallavex.avatarkit.model.driveningress.v2;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class AvatarCamera extends GeneratedMessageLite<AvatarCamera, AvatarCamera.Builder>
    implements AvatarCameraOrBuilder {
  private AvatarCamera() {
  }
  public static final int FOV_X_RADIANS_FIELD_NUMBER = 1;
  private float fovXRadians_;
  /**
   * <pre>
   * Horizontal field of view in radians.
   * </pre>
   *
   * <code>float fov_x_radians = 1;</code>
   */
  @Override
  public float getFovXRadians() {
    return fovXRadians_;
  }
  /**
   * <pre>
   * Horizontal field of view in radians.
   * </pre>
   *
   * <code>float fov_x_radians = 1;</code>
   */
  private void setFovXRadians(float value) {
    
    fovXRadians_ = value;
  }
  /**
   * <pre>
   * Horizontal field of view in radians.
   * </pre>
   *
   * <code>float fov_x_radians = 1;</code>
   */
  private void clearFovXRadians() {
    

    fovXRadians_ = 0F;
  }

  public static final int FOV_Y_RADIANS_FIELD_NUMBER = 2;
  private float fovYRadians_;
  /**
   * <pre>
   * Vertical field of view in radians.
   * </pre>
   *
   * <code>float fov_y_radians = 2;</code>
   * @return The fovYRadians.
   */
  @Override
  public float getFovYRadians() {
    return fovYRadians_;
  }
  /**
   * <pre>
   * Vertical field of view in radians.
   * </pre>
   *
   * <code>float fov_y_radians = 2;</code>
   * @param value The fovYRadians to set.
   */
  private void setFovYRadians(float value) {
    
    fovYRadians_ = value;
  }
  /**
   * <pre>
   * Vertical field of view in radians.
   * </pre>
   *
   * <code>float fov_y_radians = 2;</code>
   */
  private void clearFovYRadians() {
    

    fovYRadians_ = 0F;
  }

  public static final int ROTATION_FIELD_NUMBER = 3;
  private float rotation_;
  /**
   * <pre>
   * Rotation angle.
   * </pre>
   *
   * <code>float rotation = 3;</code>
   * @return The rotation.
   */
  @Override
  public float getRotation() {
    return rotation_;
  }
  /**
   * <pre>
   * Rotation angle.
   * </pre>
   *
   * <code>float rotation = 3;</code>
   * @param value The rotation to set.
   */
  private void setRotation(float value) {
    
    rotation_ = value;
  }
  /**
   * <pre>
   * Rotation angle.
   * </pre>
   *
   * <code>float rotation = 3;</code>
   */
  private void clearRotation() {
    

    rotation_ = 0F;
  }

  public static final int TRANSLATION_X_FIELD_NUMBER = 4;
  private float translationX_;
  /**
   * <pre>
   * Translation in X direction.
   * </pre>
   *
   * <code>float translation_x = 4;</code>
   * @return The translationX.
   */
  @Override
  public float getTranslationX() {
    return translationX_;
  }
  /**
   * <pre>
   * Translation in X direction.
   * </pre>
   *
   * <code>float translation_x = 4;</code>
   * @param value The translationX to set.
   */
  private void setTranslationX(float value) {
    
    translationX_ = value;
  }
  /**
   * <pre>
   * Translation in X direction.
   * </pre>
   *
   * <code>float translation_x = 4;</code>
   */
  private void clearTranslationX() {
    

    translationX_ = 0F;
  }

  public static final int TRANSLATION_Y_FIELD_NUMBER = 5;
  private float translationY_;
  /**
   * <pre>
   * Translation in Y direction.
   * </pre>
   *
   * <code>float translation_y = 5;</code>
   * @return The translationY.
   */
  @Override
  public float getTranslationY() {
    return translationY_;
  }
  /**
   * <pre>
   * Translation in Y direction.
   * </pre>
   *
   * <code>float translation_y = 5;</code>
   * @param value The translationY to set.
   */
  private void setTranslationY(float value) {
    
    translationY_ = value;
  }
  /**
   * <pre>
   * Translation in Y direction.
   * </pre>
   *
   * <code>float translation_y = 5;</code>
   */
  private void clearTranslationY() {
    

    translationY_ = 0F;
  }

  public static final int TRANSLATION_Z_FIELD_NUMBER = 6;
  private float translationZ_;
  /**
   * <pre>
   * Translation in Z direction.
   * </pre>
   *
   * <code>float translation_z = 6;</code>
   * @return The translationZ.
   */
  @Override
  public float getTranslationZ() {
    return translationZ_;
  }
  /**
   * <pre>
   * Translation in Z direction.
   * </pre>
   *
   * <code>float translation_z = 6;</code>
   * @param value The translationZ to set.
   */
  private void setTranslationZ(float value) {
    
    translationZ_ = value;
  }
  /**
   * <pre>
   * Translation in Z direction.
   * </pre>
   *
   * <code>float translation_z = 6;</code>
   */
  private void clearTranslationZ() {
    

    translationZ_ = 0F;
  }


  public static ai.vallavex.avatarkit.model.driveningress.v2.AvatarCamera parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static ai.vallavex.avatarkit.model.driveningress.v2.AvatarCamera parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ai.vallavex.avatarkit.model.driveningress.v2.AvatarCamera parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ai.vallavex.avatarkit.model.driveningress.v2.AvatarCamera parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ai.vallavex.avatarkit.model.driveningress.v2.AvatarCamera parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ai.vallavex.avatarkit.model.driveningress.v2.AvatarCamera parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ai.vallavex.avatarkit.model.driveningress.v2.AvatarCamera parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static ai.vallavex.avatarkit.model.driveningress.v2.AvatarCamera parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ai.vallavex.avatarkit.model.driveningress.v2.AvatarCamera parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static ai.vallavex.avatarkit.model.driveningress.v2.AvatarCamera parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ai.vallavex.avatarkit.model.driveningress.v2.AvatarCamera parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static ai.vallavex.avatarkit.model.driveningress.v2.AvatarCamera parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(ai.vallavex.avatarkit.model.driveningress.v2.AvatarCamera prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code AvatarCamera}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<AvatarCamera, AvatarCamera.Builder>
      implements
      // @@protoc_insertion_point(builder_implements:AvatarCamera)
      ai.vallavex.avatarkit.model.driveningress.v2.AvatarCameraOrBuilder {
    // Construct using ai.vallavex.avatarkit.model.driveningress.v2.AvatarCamera.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     * Horizontal field of view in radians.
     * </pre>
     *
     * <code>float fov_x_radians = 1;</code>
     */
    @Override
    public float getFovXRadians() {
      return instance.getFovXRadians();
    }
    /**
     * <pre>
     * Horizontal field of view in radians.
     * </pre>
     *
     * <code>float fov_x_radians = 1;</code>
     */
    public Builder setFovXRadians(float value) {
      copyOnWrite();
      instance.setFovXRadians(value);
      return this;
    }
    /**
     * <pre>
     * Horizontal field of view in radians.
     * </pre>
     *
     * <code>float fov_x_radians = 1;</code>
     */
    public Builder clearFovXRadians() {
      copyOnWrite();
      instance.clearFovXRadians();
      return this;
    }

    /**
     * <pre>
     * Vertical field of view in radians.
     * </pre>
     *
     * <code>float fov_y_radians = 2;</code>
     * @return The fovYRadians.
     */
    @Override
    public float getFovYRadians() {
      return instance.getFovYRadians();
    }
    /**
     * <pre>
     * Vertical field of view in radians.
     * </pre>
     *
     * <code>float fov_y_radians = 2;</code>
     * @param value The fovYRadians to set.
     */
    public Builder setFovYRadians(float value) {
      copyOnWrite();
      instance.setFovYRadians(value);
      return this;
    }
    /**
     * <pre>
     * Vertical field of view in radians.
     * </pre>
     *
     * <code>float fov_y_radians = 2;</code>
     */
    public Builder clearFovYRadians() {
      copyOnWrite();
      instance.clearFovYRadians();
      return this;
    }

    /**
     * <pre>
     * Rotation angle.
     * </pre>
     *
     * <code>float rotation = 3;</code>
     * @return The rotation.
     */
    @Override
    public float getRotation() {
      return instance.getRotation();
    }
    /**
     * <pre>
     * Rotation angle.
     * </pre>
     *
     * <code>float rotation = 3;</code>
     * @param value The rotation to set.
     */
    public Builder setRotation(float value) {
      copyOnWrite();
      instance.setRotation(value);
      return this;
    }
    /**
     * <pre>
     * Rotation angle.
     * </pre>
     *
     * <code>float rotation = 3;</code>
     */
    public Builder clearRotation() {
      copyOnWrite();
      instance.clearRotation();
      return this;
    }

    /**
     * <pre>
     * Translation in X direction.
     * </pre>
     *
     * <code>float translation_x = 4;</code>
     * @return The translationX.
     */
    @Override
    public float getTranslationX() {
      return instance.getTranslationX();
    }
    /**
     * <pre>
     * Translation in X direction.
     * </pre>
     *
     * <code>float translation_x = 4;</code>
     * @param value The translationX to set.
     */
    public Builder setTranslationX(float value) {
      copyOnWrite();
      instance.setTranslationX(value);
      return this;
    }
    /**
     * <pre>
     * Translation in X direction.
     * </pre>
     *
     * <code>float translation_x = 4;</code>
     */
    public Builder clearTranslationX() {
      copyOnWrite();
      instance.clearTranslationX();
      return this;
    }

    /**
     * <pre>
     * Translation in Y direction.
     * </pre>
     *
     * <code>float translation_y = 5;</code>
     * @return The translationY.
     */
    @Override
    public float getTranslationY() {
      return instance.getTranslationY();
    }
    /**
     * <pre>
     * Translation in Y direction.
     * </pre>
     *
     * <code>float translation_y = 5;</code>
     * @param value The translationY to set.
     */
    public Builder setTranslationY(float value) {
      copyOnWrite();
      instance.setTranslationY(value);
      return this;
    }
    /**
     * <pre>
     * Translation in Y direction.
     * </pre>
     *
     * <code>float translation_y = 5;</code>
     */
    public Builder clearTranslationY() {
      copyOnWrite();
      instance.clearTranslationY();
      return this;
    }

    /**
     * <pre>
     * Translation in Z direction.
     * </pre>
     *
     * <code>float translation_z = 6;</code>
     * @return The translationZ.
     */
    @Override
    public float getTranslationZ() {
      return instance.getTranslationZ();
    }
    /**
     * <pre>
     * Translation in Z direction.
     * </pre>
     *
     * <code>float translation_z = 6;</code>
     * @param value The translationZ to set.
     */
    public Builder setTranslationZ(float value) {
      copyOnWrite();
      instance.setTranslationZ(value);
      return this;
    }
    /**
     * <pre>
     * Translation in Z direction.
     * </pre>
     *
     * <code>float translation_z = 6;</code>
     */
    public Builder clearTranslationZ() {
      copyOnWrite();
      instance.clearTranslationZ();
      return this;
    }

    // @@protoc_insertion_point(builder_scope:AvatarCamera)
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ai.vallavex.avatarkit.model.driveningress.v2.AvatarCamera();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "fovXRadians_",
            "fovYRadians_",
            "rotation_",
            "translationX_",
            "translationY_",
            "translationZ_",
          };
          String info =
              "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u0001\u0002" +
              "\u0001\u0003\u0001\u0004\u0001\u0005\u0001\u0006\u0001";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<ai.vallavex.avatarkit.model.driveningress.v2.AvatarCamera> parser = PARSER;
        if (parser == null) {
          synchronized (ai.vallavex.avatarkit.model.driveningress.v2.AvatarCamera.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<AvatarCamera>
                      (DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
    }
    // Any other method, SET_MEMOIZED_IS_INITIALIZED included, is not handled.
    throw null;
  }


  // @@protoc_insertion_point(class_scope:AvatarCamera)
  private static final ai.vallavex.avatarkit.model.driveningress.v2.AvatarCamera DEFAULT_INSTANCE;
  static {
    AvatarCamera defaultInstance = new AvatarCamera();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      AvatarCamera.class, defaultInstance);
  }

  public static ai.vallavex.avatarkit.model.driveningress.v2.AvatarCamera getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<AvatarCamera> PARSER;

  public static Parser<AvatarCamera> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
