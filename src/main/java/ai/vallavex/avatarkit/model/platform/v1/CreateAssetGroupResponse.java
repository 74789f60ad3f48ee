package ai.vallavex.avatarkit.model.platform.v1;

import com.google.protobuf.Parser;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.InputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

public final class CreateAssetGroupResponse extends GeneratedMessageLite<CreateAssetGroupResponse, CreateAssetGroupResponse.Builder> implements CreateAssetGroupResponseOrBuilder {
  public static final int ASSET_GROUP_FIELD_NUMBER = 1;
  private static final CreateAssetGroupResponse DEFAULT_INSTANCE;
  private static volatile Parser PARSER;
  private AssetGroup assetGroup_;
  private int bitField0_;

  private CreateAssetGroupResponse() {
  }

  @Override // ai.vallavex.avatarkit.model.platform.v1.CreateAssetGroupResponseOrBuilder
  public boolean hasAssetGroup() {
    return (bitField0_ & 1) != 0;
  }

  @Override // ai.vallavex.avatarkit.model.platform.v1.CreateAssetGroupResponseOrBuilder
  public AssetGroup getAssetGroup() {
    AssetGroup assetGroup = this.assetGroup_;
    return assetGroup == null ? AssetGroup.getDefaultInstance() : assetGroup;
  }

  private void setAssetGroup(AssetGroup assetGroup) {
    assetGroup.getClass();
    this.assetGroup_ = assetGroup;
    this.bitField0_ |= 1;
  }

  private void clearAssetGroup() {
    this.assetGroup_ = null;
    this.bitField0_ &= -2;
  }

  private void mergeAssetGroup(AssetGroup assetGroup) {
    assetGroup.getClass();
    AssetGroup assetGroup2 = this.assetGroup_;
    if (assetGroup2 == null || assetGroup2 == AssetGroup.getDefaultInstance()) {
      this.assetGroup_ = assetGroup;
    } else {
      this.assetGroup_ = (AssetGroup) ((AssetGroup.Builder) AssetGroup.newBuilder(this.assetGroup_).mergeFrom(assetGroup)).buildPartial();
    }
    this.bitField0_ |= 1;
  }

  public static CreateAssetGroupResponse parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
    return (CreateAssetGroupResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
  }

  public static CreateAssetGroupResponse parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
    return (CreateAssetGroupResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
  }

  public static CreateAssetGroupResponse parseFrom(ByteString byteStringValue) throws InvalidProtocolBufferException {
    return (CreateAssetGroupResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteStringValue);
  }

  public static CreateAssetGroupResponse parseFrom(ByteString byteStringValue, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
    return (CreateAssetGroupResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteStringValue, extensionRegistryLite);
  }

  public static CreateAssetGroupResponse parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
    return (CreateAssetGroupResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
  }

  public static CreateAssetGroupResponse parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
    return (CreateAssetGroupResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
  }

  public static CreateAssetGroupResponse parseFrom(InputStream inputStream) throws IOException {
    return (CreateAssetGroupResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
  }

  public static CreateAssetGroupResponse parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
    return (CreateAssetGroupResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
  }

  public static CreateAssetGroupResponse parseDelimitedFrom(InputStream inputStream) throws IOException {
    return (CreateAssetGroupResponse) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
  }

  public static CreateAssetGroupResponse parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
    return (CreateAssetGroupResponse) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
  }

  public static CreateAssetGroupResponse parseFrom(CodedInputStream codedInputStream) throws IOException {
    return (CreateAssetGroupResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
  }

  public static CreateAssetGroupResponse parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
    return (CreateAssetGroupResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(CreateAssetGroupResponse createAssetGroupResponse) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(createAssetGroupResponse);
  }

  @Override // com.google.protobuf.GeneratedMessageLite
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
    switch (methodToInvoke.ordinal()) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objArr = {"bitField0_", "assetGroup_"};
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u1009\u0000", objArr);
      case 3:
        return new CreateAssetGroupResponse();
      case 4:
        return new Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        Parser messageParser = PARSER;
        if (messageParser == null) {
          synchronized (CreateAssetGroupResponse.class) {
            messageParser = PARSER;
            if (messageParser == null) {
              messageParser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
              PARSER = messageParser;
            }
          }
        }
        return messageParser;
      default:
        throw null;
    }
  }

  static {
    CreateAssetGroupResponse createAssetGroupResponse = new CreateAssetGroupResponse();
    DEFAULT_INSTANCE = createAssetGroupResponse;
    GeneratedMessageLite.registerDefaultInstance(CreateAssetGroupResponse.class, createAssetGroupResponse);
  }

  public static Parser parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  public static CreateAssetGroupResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static final class Builder extends GeneratedMessageLite.Builder<CreateAssetGroupResponse, Builder> implements CreateAssetGroupResponseOrBuilder {
    @Override // ai.vallavex.avatarkit.model.platform.v1.CreateAssetGroupResponseOrBuilder
    public boolean hasAssetGroup() {
      return ((CreateAssetGroupResponse) this.instance).hasAssetGroup();
    }

    @Override // ai.vallavex.avatarkit.model.platform.v1.CreateAssetGroupResponseOrBuilder
    public AssetGroup getAssetGroup() {
      return ((CreateAssetGroupResponse) this.instance).getAssetGroup();
    }

    public Builder setAssetGroup(AssetGroup assetGroup) {
      copyOnWrite();
      ((CreateAssetGroupResponse) this.instance).setAssetGroup(assetGroup);
      return this;
    }

    public Builder setAssetGroup(AssetGroup.Builder builder) {
      copyOnWrite();
      ((CreateAssetGroupResponse) this.instance).setAssetGroup((AssetGroup) builder.build());
      return this;
    }

    public Builder mergeAssetGroup(AssetGroup assetGroup) {
      copyOnWrite();
      ((CreateAssetGroupResponse) this.instance).mergeAssetGroup(assetGroup);
      return this;
    }

    public Builder clearAssetGroup() {
      copyOnWrite();
      ((CreateAssetGroupResponse) this.instance).clearAssetGroup();
      return this;
    }

    private Builder() {
      super(CreateAssetGroupResponse.DEFAULT_INSTANCE);
    }
  }
}
