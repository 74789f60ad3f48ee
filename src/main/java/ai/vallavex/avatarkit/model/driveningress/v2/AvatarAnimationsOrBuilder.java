/*
 * Read-only view shared by the AvatarAnimations message and its Builder, exposing an idle frame, a
 * fallback frame and a list of custom animations.
 */
package ai.vallavex.avatarkit.model.driveningress.v2;

public interface AvatarAnimationsOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  boolean hasFrameIdle();
  /**
   * Returns the default ResourceHolder when unset, never null; use hasFrameIdle to tell unset
   * apart.
   */
  ai.vallavex.avatarkit.model.driveningress.v2.ResourceHolder getFrameIdle();

  boolean hasFrameFallback();
  ai.vallavex.avatarkit.model.driveningress.v2.ResourceHolder getFrameFallback();

  java.util.List<ai.vallavex.avatarkit.model.driveningress.v2.AvatarCustomAnimation> 
      getCustomAnimationsList();
  /**
   * Index must be below getCustomAnimationsCount.
   */
  ai.vallavex.avatarkit.model.driveningress.v2.AvatarCustomAnimation getCustomAnimations(int index);
  int getCustomAnimationsCount();

  @Override
  com.google.protobuf.MessageLite getDefaultInstanceForType();

  @Override
  boolean isInitialized();
}
