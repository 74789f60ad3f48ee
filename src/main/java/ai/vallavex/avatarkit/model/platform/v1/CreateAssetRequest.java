package ai.vallavex.avatarkit.model.platform.v1;

import com.google.protobuf.Parser;
import com.google.protobuf.Struct;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.InputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

public final class CreateAssetRequest extends GeneratedMessageLite<CreateAssetRequest, CreateAssetRequest.Builder> implements CreateAssetRequestOrBuilder {
  public static final int DATA_FIELD_NUMBER = 4;
  public static final int METADATA_FIELD_NUMBER = 3;
  public static final int NAME_FIELD_NUMBER = 1;
  public static final int TYPE_FIELD_NUMBER = 2;
  private static final CreateAssetRequest DEFAULT_INSTANCE;
  private static volatile Parser PARSER;
  private int bitField0_;
  private ByteString data_ = ByteString.EMPTY;
  private Struct metadata_;
  private String name_ = "";
  private int type_;

  private CreateAssetRequest() {
  }

  @Override // ai.vallavex.avatarkit.model.platform.v1.CreateAssetRequestOrBuilder
  public String getName() {
    return this.name_;
  }

  @Override // ai.vallavex.avatarkit.model.platform.v1.CreateAssetRequestOrBuilder
  public ByteString getNameBytes() {
    return ByteString.copyFromUtf8(this.name_);
  }

  private void setName(String str) {
    str.getClass();
    this.name_ = str;
  }

  private void clearName() {
    this.name_ = getDefaultInstance().getName();
  }

  private void setNameBytes(ByteString byteStringValue) {
    AbstractMessageLite.checkByteStringIsUtf8(byteStringValue);
    this.name_ = byteStringValue.toStringUtf8();
  }

  @Override // ai.vallavex.avatarkit.model.platform.v1.CreateAssetRequestOrBuilder
  public int getTypeValue() {
    return this.type_;
  }

  @Override // ai.vallavex.avatarkit.model.platform.v1.CreateAssetRequestOrBuilder
  public AssetType getType() {
    AssetType forNumber = AssetType.forNumber(this.type_);
    return forNumber == null ? AssetType.UNRECOGNIZED : forNumber;
  }

  private void setTypeValue(int i) {
    this.type_ = i;
  }

  private void setType(AssetType assetType) {
    this.type_ = assetType.getNumber();
  }

  private void clearType() {
    this.type_ = 0;
  }

  @Override // ai.vallavex.avatarkit.model.platform.v1.CreateAssetRequestOrBuilder
  public boolean hasMetadata() {
    return (this.bitField0_ & 1) != 0;
  }

  @Override // ai.vallavex.avatarkit.model.platform.v1.CreateAssetRequestOrBuilder
  public Struct getMetadata() {
    Struct struct = this.metadata_;
    return struct == null ? Struct.getDefaultInstance() : struct;
  }

  private void setMetadata(Struct struct) {
    struct.getClass();
    this.metadata_ = struct;
    this.bitField0_ |= 1;
  }

  private void clearMetadata() {
    this.metadata_ = null;
    this.bitField0_ &= -2;
  }

  private void mergeMetadata(Struct struct) {
    struct.getClass();
    Struct struct2 = this.metadata_;
    if (struct2 == null || struct2 == Struct.getDefaultInstance()) {
      this.metadata_ = struct;
    } else {
      Struct.Builder newBuilder = Struct.newBuilder(this.metadata_);
      newBuilder.mergeFrom(struct);
      this.metadata_ = (Struct) newBuilder.buildPartial();
    }
    this.bitField0_ |= 1;
  }

  @Override // ai.vallavex.avatarkit.model.platform.v1.CreateAssetRequestOrBuilder
  public ByteString getData() {
    return this.data_;
  }

  private void setData(ByteString byteStringValue) {
    byteStringValue.getClass();
    this.data_ = byteStringValue;
  }

  private void clearData() {
    this.data_ = getDefaultInstance().getData();
  }

  public static CreateAssetRequest parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
    return (CreateAssetRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
  }

  public static CreateAssetRequest parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
    return (CreateAssetRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
  }

  public static CreateAssetRequest parseFrom(ByteString byteStringValue) throws InvalidProtocolBufferException {
    return (CreateAssetRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteStringValue);
  }

  public static CreateAssetRequest parseFrom(ByteString byteStringValue, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
    return (CreateAssetRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteStringValue, extensionRegistryLite);
  }

  public static CreateAssetRequest parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
    return (CreateAssetRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
  }

  public static CreateAssetRequest parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
    return (CreateAssetRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
  }

  public static CreateAssetRequest parseFrom(InputStream inputStream) throws IOException {
    return (CreateAssetRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
  }

  public static CreateAssetRequest parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
    return (CreateAssetRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
  }

  public static CreateAssetRequest parseDelimitedFrom(InputStream inputStream) throws IOException {
    return (CreateAssetRequest) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
  }

  public static CreateAssetRequest parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
    return (CreateAssetRequest) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
  }

  public static CreateAssetRequest parseFrom(CodedInputStream codedInputStream) throws IOException {
    return (CreateAssetRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
  }

  public static CreateAssetRequest parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
    return (CreateAssetRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(CreateAssetRequest createAssetRequest) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(createAssetRequest);
  }

  @Override // com.google.protobuf.GeneratedMessageLite
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
    switch (methodToInvoke.ordinal()) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objArr = {"bitField0_", "name_", "type_", "metadata_", "data_"};
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\f\u0003\u1009\u0000\u0004\n", objArr);
      case 3:
        return new CreateAssetRequest();
      case 4:
        return new Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        Parser messageParser = PARSER;
        if (messageParser == null) {
          synchronized (CreateAssetRequest.class) {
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
    CreateAssetRequest createAssetRequest = new CreateAssetRequest();
    DEFAULT_INSTANCE = createAssetRequest;
    GeneratedMessageLite.registerDefaultInstance(CreateAssetRequest.class, createAssetRequest);
  }

  public static Parser parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  public static CreateAssetRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static final class Builder extends GeneratedMessageLite.Builder<CreateAssetRequest, Builder> implements CreateAssetRequestOrBuilder {
    @Override // ai.vallavex.avatarkit.model.platform.v1.CreateAssetRequestOrBuilder
    public String getName() {
      return ((CreateAssetRequest) this.instance).getName();
    }

    @Override // ai.vallavex.avatarkit.model.platform.v1.CreateAssetRequestOrBuilder
    public ByteString getNameBytes() {
      return ((CreateAssetRequest) this.instance).getNameBytes();
    }

    public Builder setName(String str) {
      copyOnWrite();
      ((CreateAssetRequest) this.instance).setName(str);
      return this;
    }

    public Builder clearName() {
      copyOnWrite();
      ((CreateAssetRequest) this.instance).clearName();
      return this;
    }

    public Builder setNameBytes(ByteString byteStringValue) {
      copyOnWrite();
      ((CreateAssetRequest) this.instance).setNameBytes(byteStringValue);
      return this;
    }

    @Override // ai.vallavex.avatarkit.model.platform.v1.CreateAssetRequestOrBuilder
    public int getTypeValue() {
      return ((CreateAssetRequest) this.instance).getTypeValue();
    }

    public Builder setTypeValue(int i) {
      copyOnWrite();
      ((CreateAssetRequest) this.instance).setTypeValue(i);
      return this;
    }

    @Override // ai.vallavex.avatarkit.model.platform.v1.CreateAssetRequestOrBuilder
    public AssetType getType() {
      return ((CreateAssetRequest) this.instance).getType();
    }

    public Builder setType(AssetType assetType) {
      copyOnWrite();
      ((CreateAssetRequest) this.instance).setType(assetType);
      return this;
    }

    public Builder clearType() {
      copyOnWrite();
      ((CreateAssetRequest) this.instance).clearType();
      return this;
    }

    @Override // ai.vallavex.avatarkit.model.platform.v1.CreateAssetRequestOrBuilder
    public boolean hasMetadata() {
      return ((CreateAssetRequest) this.instance).hasMetadata();
    }

    @Override // ai.vallavex.avatarkit.model.platform.v1.CreateAssetRequestOrBuilder
    public Struct getMetadata() {
      return ((CreateAssetRequest) this.instance).getMetadata();
    }

    public Builder setMetadata(Struct struct) {
      copyOnWrite();
      ((CreateAssetRequest) this.instance).setMetadata(struct);
      return this;
    }

    public Builder setMetadata(Struct.Builder builder) {
      copyOnWrite();
      ((CreateAssetRequest) this.instance).setMetadata((Struct) builder.build());
      return this;
    }

    public Builder mergeMetadata(Struct struct) {
      copyOnWrite();
      ((CreateAssetRequest) this.instance).mergeMetadata(struct);
      return this;
    }

    public Builder clearMetadata() {
      copyOnWrite();
      ((CreateAssetRequest) this.instance).clearMetadata();
      return this;
    }

    @Override // ai.vallavex.avatarkit.model.platform.v1.CreateAssetRequestOrBuilder
    public ByteString getData() {
      return ((CreateAssetRequest) this.instance).getData();
    }

    public Builder setData(ByteString byteStringValue) {
      copyOnWrite();
      ((CreateAssetRequest) this.instance).setData(byteStringValue);
      return this;
    }

    public Builder clearData() {
      copyOnWrite();
      ((CreateAssetRequest) this.instance).clearData();
      return this;
    }

    private Builder() {
      super(CreateAssetRequest.DEFAULT_INSTANCE);
    }
  }
}
