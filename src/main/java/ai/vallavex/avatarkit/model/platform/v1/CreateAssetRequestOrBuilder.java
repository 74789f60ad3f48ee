/*
 * CreateAssetRequest and its Builder implement these reads over name, asset type, optional
 * metadata struct and raw data bytes.
 */
package ai.vallavex.avatarkit.model.platform.v1;

import com.google.protobuf.Struct;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.ByteString;

public interface CreateAssetRequestOrBuilder extends MessageLiteOrBuilder {
  String getName();

  ByteString getNameBytes();

  /**
   * getTypeValue returns the stored number as is, while getType maps any number with no AssetType
   * constant to UNRECOGNIZED.
   */
  int getTypeValue();

  AssetType getType();

  boolean hasMetadata();

  Struct getMetadata();

  ByteString getData();

  @Override
  MessageLite getDefaultInstanceForType();

  @Override
  boolean isInitialized();
}
