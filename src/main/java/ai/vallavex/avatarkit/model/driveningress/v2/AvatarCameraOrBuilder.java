package ai.vallavex.avatarkit.model.driveningress.v2;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Shared by AvatarCamera and its Builder, so reading code can accept either. Every getter returns
 * 0 for a field that was never set or has been cleared.
 */
public interface AvatarCameraOrBuilder extends
    MessageLiteOrBuilder {

  @Override
  MessageLite getDefaultInstanceForType();

  /**
   * <pre>
   * Horizontal field of view in radians.
   * </pre>
   *
   * <code>float fov_x_radians = 1;</code>
   */
  float getFovXRadians();

  /**
   * <pre>
   * Vertical field of view in radians.
   * </pre>
   *
   * <code>float fov_y_radians = 2;</code>
   * @return The fovYRadians.
   */
  float getFovYRadians();

  /**
   * <pre>
   * Rotation angle.
   * </pre>
   *
   * <code>float rotation = 3;</code>
   * @return The rotation.
   */
  float getRotation();

  /**
   * <pre>
   * Translation in X direction.
   * </pre>
   *
   * <code>float translation_x = 4;</code>
   * @return The translationX.
   */
  float getTranslationX();

  /**
   * <pre>
   * Translation in Y direction.
   * </pre>
   *
   * <code>float translation_y = 5;</code>
   * @return The translationY.
   */
  float getTranslationY();

  /**
   * <pre>
   * Translation in Z direction.
   * </pre>
   *
   * <code>float translation_z = 6;</code>
   * @return The translationZ.
   */
  float getTranslationZ();

  /**
   * AvatarCamera answers the memoized initialization query with 1, as it has no required fields.
   */
  @Override
  boolean isInitialized();
}
