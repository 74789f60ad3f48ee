package ai.vallavex.avatarkit.model.driveningress.v2;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Shared by AvatarCustomAnimation and its Builder. When resource is unset, getResource returns the
 * default Resource rather than null, so use hasResource to tell set from unset.
 */
public interface AvatarCustomAnimationOrBuilder extends
    // @@protoc_insertion_point(interface_extends:AvatarCustomAnimation)
    MessageLiteOrBuilder {

  @Override
  MessageLite getDefaultInstanceForType();

  /**
   * <pre>
   * The name of the animation.
   * </pre>
   *
   * <code>string name = 1;</code>
   * @return The name.
   */
  String getName();
  /**
   * <pre>
   * The name of the animation.
   * </pre>
   *
   * <code>string name = 1;</code>
   * @return The bytes for name.
   */
  ByteString
      getNameBytes();

  /**
   * <pre>
   * The animation's resource.
   * </pre>
   *
   * <code>.Resource resource = 5;</code>
   */
  boolean hasResource();
  /**
   * <pre>
   * The animation's resource.
   * </pre>
   *
   * <code>.Resource resource = 5;</code>
   */
  Resource getResource();

  @Override
  boolean isInitialized();
}
