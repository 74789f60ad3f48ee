package ai.vallavex.avatarkit.model.platform.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class GetAssetGroupResponse extends GeneratedMessageLite<GetAssetGroupResponse, GetAssetGroupResponse.Builder> implements GetAssetGroupResponseOrBuilder {
  public static final class Builder extends GeneratedMessageLite.Builder<GetAssetGroupResponse, GetAssetGroupResponse.Builder> implements GetAssetGroupResponseOrBuilder {
    public Builder clearAssetGroup() {
      copyOnWrite();
      instance.clearAssetGroup();
      return this;
    }
    @Override
    public AssetGroup getAssetGroup() {
      return instance.getAssetGroup();
    }
    @Override
    public boolean hasAssetGroup() {
      return instance.hasAssetGroup();
    }
    public Builder mergeAssetGroup(AssetGroup value) {
      copyOnWrite();
      instance.mergeAssetGroup(value);
      return this;
    }
    public Builder setAssetGroup(AssetGroup value) {
      copyOnWrite();
      instance.setAssetGroup(value);
      return this;
    }
    private Builder() {
      super(GetAssetGroupResponse.DEFAULT_INSTANCE);
    }
    public Builder setAssetGroup(AssetGroup.Builder builderForValue) {
      copyOnWrite();
      instance.setAssetGroup(builderForValue.build());
      return this;
    }
  }
  private static final GetAssetGroupResponse DEFAULT_INSTANCE = new GetAssetGroupResponse();
  public static final int ASSET_GROUP_FIELD_NUMBER = 1;
  private AssetGroup assetGroup_;
  static { GeneratedMessageLite.registerDefaultInstance(GetAssetGroupResponse.class, DEFAULT_INSTANCE); }
  private int bitField0_;
  private GetAssetGroupResponse() {
  }
  private void clearAssetGroup() {
    assetGroup_ = null;
    bitField0_ = bitField0_ & ~1;
  }
  public static GetAssetGroupResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
  private void mergeAssetGroup(AssetGroup value) {
    value.getClass();
    final AssetGroup currentVal = assetGroup_;
    if (currentVal != null && currentVal != AssetGroup.getDefaultInstance()) {
      assetGroup_ = AssetGroup.newBuilder(assetGroup_).mergeFrom(value).buildPartial();
    } else {
      assetGroup_ = value;
    }
    bitField0_ |= 1;
  }
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }
  public static GetAssetGroupResponse parseDelimitedFrom(InputStream input) throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static Parser<GetAssetGroupResponse> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
  private void setAssetGroup(AssetGroup value) {
    value.getClass();
    assetGroup_ = value;
    bitField0_ |= 1;
  }
  @Override
  public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new GetAssetGroupResponse();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "bitField0_",
            "assetGroup_",
          };
          String info =
              "\u0000\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u1009\u0000";
          return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<GetAssetGroupResponse> parser = PARSER;
        if (parser == null) {
          synchronized (GetAssetGroupResponse.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return Byte.valueOf((byte)1);
      }
    }
    throw null;
  }
  private static volatile Parser<GetAssetGroupResponse> PARSER;
  @Override
  public AssetGroup getAssetGroup() {
    return assetGroup_ == null ? AssetGroup.getDefaultInstance() : assetGroup_;
  }
  @Override
  public boolean hasAssetGroup() {
    return ((bitField0_ & 1) != 0);
  }
  public static Builder newBuilder(GetAssetGroupResponse prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }
  public static GetAssetGroupResponse parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static GetAssetGroupResponse parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GetAssetGroupResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static GetAssetGroupResponse parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GetAssetGroupResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static GetAssetGroupResponse parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GetAssetGroupResponse parseFrom(InputStream input) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static GetAssetGroupResponse parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static GetAssetGroupResponse parseFrom(CodedInputStream input) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static GetAssetGroupResponse parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static GetAssetGroupResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
}
