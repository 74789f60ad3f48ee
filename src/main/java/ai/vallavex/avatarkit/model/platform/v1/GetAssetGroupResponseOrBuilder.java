/*
 * Read-only accessors shared by the response message and its builder.
 */
package ai.vallavex.avatarkit.model.platform.v1;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface GetAssetGroupResponseOrBuilder extends MessageLiteOrBuilder {
  AssetGroup getAssetGroup();
  @Override
  MessageLite getDefaultInstanceForType();
  /**
   * Only way to tell an unset group from a default one.
   */
  boolean hasAssetGroup();
  @Override
  boolean isInitialized();
}
