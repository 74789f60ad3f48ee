/*
 * Read-only protobuf lite view of an update-asset response holding one optional Asset; hasAsset
 * reports whether it was set.
 */
package ai.vallavex.avatarkit.model.platform.v1;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface UpdateAssetResponseOrBuilder extends MessageLiteOrBuilder {
  boolean hasAsset();

  Asset getAsset();

  @Override
  MessageLite getDefaultInstanceForType();

  @Override
  boolean isInitialized();
}
