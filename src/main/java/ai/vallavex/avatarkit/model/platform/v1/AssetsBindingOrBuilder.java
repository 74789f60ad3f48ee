package ai.vallavex.avatarkit.model.platform.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * AssetsBinding and its Builder share this read view. getTypeValue keeps numbers that getType
 * reports as UNRECOGNIZED.
 */
public interface AssetsBindingOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * @return The enum numeric value on the wire for type.
   */
  public int getTypeValue();
  /**
   * @return The type.
   */
  public AssetBindingType getType();

  /**
   * @return The bindingId.
   */
  public String getBindingId();
  /**
   * @return The bytes for bindingId.
   */
  public ByteString
      getBindingIdBytes();

  @Override
  MessageLite getDefaultInstanceForType();

  @Override
  boolean isInitialized();
}
