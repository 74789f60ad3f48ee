/*
 * Read accessors for a response that carries one optional asset group, which hasAssetGroup reports
 * as set or unset.
 */
package ai.vallavex.avatarkit.model.platform.v1;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface CreateAssetGroupFromZipResponseOrBuilder extends MessageLiteOrBuilder {
  boolean hasAssetGroup();

  AssetGroup getAssetGroup();

  @Override
  MessageLite getDefaultInstanceForType();

  @Override
  boolean isInitialized();
}
