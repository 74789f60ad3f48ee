package ai.vallavex.avatarkit.model.platform.v1;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class AssetsBinding extends
    GeneratedMessageLite<AssetsBinding, AssetsBinding.Builder> implements
    AssetsBindingOrBuilder {
  private AssetsBinding() {}
  public static final int TYPE_FIELD_NUMBER = 1;
  private int type_;
  /**
   * @return The enum numeric value on the wire for type.
   */
  @Override
  public int getTypeValue() {
    return type_;
  }
  /**
   * @return The type.
   */
  @Override
  public AssetBindingType getType() {
    AssetBindingType result = AssetBindingType.forNumber(type_);
    return result == null ? AssetBindingType.UNRECOGNIZED : result;
  }
  /**
   * @param value The enum numeric value on the wire for type to set.
   */
  private void setTypeValue(int value) {
      type_ = value;
  }
  /**
   * @param value The type to set.
   */
  private void setType(AssetBindingType value) {
    type_ = value.getNumber();

  }
  private void clearType() {

    type_ = 0;
  }

  public static final int BINDING_ID_FIELD_NUMBER = 2;
  private String bindingId_ = "";
  /**
   * @return The bindingId.
   */
  @Override
  public String getBindingId() {
    return bindingId_;
  }
  /**
   * @return The bytes for bindingId.
   */
  @Override
  public ByteString
      getBindingIdBytes() {
    return ByteString.copyFromUtf8(bindingId_);
  }
  /**
   * @param value The bindingId to set.
   */
  private void setBindingId(
      String value) {
    value.getClass();
  
    bindingId_ = value;
  }
  private void clearBindingId() {

    bindingId_ = getDefaultInstance().getBindingId();
  }
  /**
   * @param value The bytes for bindingId to set.
   */
  private void setBindingIdBytes(
      ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    bindingId_ = value.toStringUtf8();
  }

  public static AssetsBinding parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static AssetsBinding parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static AssetsBinding parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static AssetsBinding parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static AssetsBinding parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static AssetsBinding parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static AssetsBinding parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static AssetsBinding parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static AssetsBinding parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static AssetsBinding parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static AssetsBinding parseFrom(ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static AssetsBinding parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static AssetsBinding getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        AssetsBinding, Builder> implements
      AssetsBindingOrBuilder {
    // Construct using ai.vallavex.avatarkit.model.platform.v1.AssetsBinding.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * @return The enum numeric value on the wire for type.
     */
    @Override
    public int getTypeValue() {
      return instance.getTypeValue();
    }
    /**
     * @param value The enum numeric value on the wire for type to set.
     * @return This builder for chaining.
     */
    public Builder setTypeValue(int value) {
      copyOnWrite();
      instance.setTypeValue(value);
      return this;
    }
    /**
     * @return The type.
     */
    @Override
    public AssetBindingType getType() {
      return instance.getType();
    }
    /**
     * @param value The type to set.
     * @return This builder for chaining.
     */
    public Builder setType(AssetBindingType value) {
      copyOnWrite();
      instance.setType(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearType() {
      copyOnWrite();
      instance.clearType();
      return this;
    }

    /**
     * @return The bindingId.
     */
    @Override
    public String getBindingId() {
      return instance.getBindingId();
    }
    /**
     * @return The bytes for bindingId.
     */
    @Override
    public ByteString
        getBindingIdBytes() {
      return instance.getBindingIdBytes();
    }
    /**
     * @param value The bindingId to set.
     * @return This builder for chaining.
     */
    public Builder setBindingId(
        String value) {
      copyOnWrite();
      instance.setBindingId(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearBindingId() {
      copyOnWrite();
      instance.clearBindingId();
      return this;
    }
    /**
     * @param value The bytes for bindingId to set.
     * @return This builder for chaining.
     */
    public Builder setBindingIdBytes(
        ByteString value) {
      copyOnWrite();
      instance.setBindingIdBytes(value);
      return this;
    }
  }
  @Override
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new AssetsBinding();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "type_",
            "bindingId_",
          };
          String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\f\u0002\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<AssetsBinding> parser = PARSER;
        if (parser == null) {
          synchronized (AssetsBinding.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<AssetsBinding>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      return (byte) 1;
    }
    }
    throw null;
  }


  private static final AssetsBinding DEFAULT_INSTANCE;
  static {
    AssetsBinding defaultInstance = new AssetsBinding();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      AssetsBinding.class, defaultInstance);
  }

  private static volatile com.google.protobuf.Parser<AssetsBinding> PARSER;

  public static com.google.protobuf.Parser<AssetsBinding> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(AssetsBinding prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

}
