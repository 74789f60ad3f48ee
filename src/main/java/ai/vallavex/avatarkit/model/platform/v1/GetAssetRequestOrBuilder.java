/*
 * Read-only accessors shared by the asset request message and its builder.
 */
package ai.vallavex.avatarkit.model.platform.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface GetAssetRequestOrBuilder extends MessageLiteOrBuilder {
  @Override
  MessageLite getDefaultInstanceForType();
  String getId();
  /**
   * UTF-8 encoding of the id, rebuilt on each call.
   */
  ByteString getIdBytes();
  @Override
  boolean isInitialized();
}
