/*
 * CreateAssetGroupResponse and its Builder both implement these reads, and getAssetGroup returns
 * the default instance when no group is set, so call hasAssetGroup first.
 */
package ai.vallavex.avatarkit.model.platform.v1;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface CreateAssetGroupResponseOrBuilder extends MessageLiteOrBuilder {
  boolean hasAssetGroup();

  AssetGroup getAssetGroup();

  @Override
  MessageLite getDefaultInstanceForType();

  @Override
  boolean isInitialized();
}
