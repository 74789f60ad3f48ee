package ai.vallavex.avatarkit.model.platform.v1;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.Struct;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class UpdateAssetRequest extends GeneratedMessageLite<UpdateAssetRequest, UpdateAssetRequest.Builder> implements UpdateAssetRequestOrBuilder {
    public static final int CREATED_BY_FIELD_NUMBER = 5;
    public static final int DATA_FIELD_NUMBER = 6;
    public static final int ID_FIELD_NUMBER = 1;
    public static final int METADATA_FIELD_NUMBER = 4;
    public static final int NAME_FIELD_NUMBER = 2;
    private static volatile Parser<UpdateAssetRequest> PARSER = null;
    public static final int TYPE_FIELD_NUMBER = 3;
    private static final UpdateAssetRequest DEFAULT_INSTANCE = new UpdateAssetRequest();
    private int bitField0_;
    private Struct metadata_;
    private int type_;
    private String id_ = "";
    private String name_ = "";
    private String createdBy_ = "";
    private ByteString data_ = ByteString.EMPTY;

    public static final class Builder extends GeneratedMessageLite.Builder<UpdateAssetRequest, Builder> implements UpdateAssetRequestOrBuilder {
        public Builder clearCreatedBy() {
            copyOnWrite();
            ((UpdateAssetRequest) this.instance).clearCreatedBy();
            return this;
        }

        public Builder clearData() {
            copyOnWrite();
            ((UpdateAssetRequest) this.instance).clearData();
            return this;
        }

        public Builder clearId() {
            copyOnWrite();
            ((UpdateAssetRequest) this.instance).clearId();
            return this;
        }

        public Builder clearMetadata() {
            copyOnWrite();
            ((UpdateAssetRequest) this.instance).clearMetadata();
            return this;
        }

        public Builder clearName() {
            copyOnWrite();
            ((UpdateAssetRequest) this.instance).clearName();
            return this;
        }

        public Builder clearType() {
            copyOnWrite();
            ((UpdateAssetRequest) this.instance).clearType();
            return this;
        }

        @Override
        public String getCreatedBy() {
            return ((UpdateAssetRequest) this.instance).getCreatedBy();
        }

        @Override
        public ByteString getCreatedByBytes() {
            return ((UpdateAssetRequest) this.instance).getCreatedByBytes();
        }

        @Override
        public ByteString getData() {
            return ((UpdateAssetRequest) this.instance).getData();
        }

        @Override
        public String getId() {
            return ((UpdateAssetRequest) this.instance).getId();
        }

        @Override
        public ByteString getIdBytes() {
            return ((UpdateAssetRequest) this.instance).getIdBytes();
        }

        @Override
        public Struct getMetadata() {
            return ((UpdateAssetRequest) this.instance).getMetadata();
        }

        @Override
        public String getName() {
            return ((UpdateAssetRequest) this.instance).getName();
        }

        @Override
        public ByteString getNameBytes() {
            return ((UpdateAssetRequest) this.instance).getNameBytes();
        }

        @Override
        public AssetType getType() {
            return ((UpdateAssetRequest) this.instance).getType();
        }

        @Override
        public int getTypeValue() {
            return ((UpdateAssetRequest) this.instance).getTypeValue();
        }

        @Override
        public boolean hasCreatedBy() {
            return ((UpdateAssetRequest) this.instance).hasCreatedBy();
        }

        @Override
        public boolean hasData() {
            return ((UpdateAssetRequest) this.instance).hasData();
        }

        @Override
        public boolean hasMetadata() {
            return ((UpdateAssetRequest) this.instance).hasMetadata();
        }

        @Override
        public boolean hasName() {
            return ((UpdateAssetRequest) this.instance).hasName();
        }

        @Override
        public boolean hasType() {
            return ((UpdateAssetRequest) this.instance).hasType();
        }

        public Builder mergeMetadata(Struct v) {
            copyOnWrite();
            ((UpdateAssetRequest) this.instance).mergeMetadata(v);
            return this;
        }

        public Builder setCreatedBy(String v) {
            copyOnWrite();
            ((UpdateAssetRequest) this.instance).setCreatedBy(v);
            return this;
        }

        public Builder setCreatedByBytes(ByteString v) {
            copyOnWrite();
            ((UpdateAssetRequest) this.instance).setCreatedByBytes(v);
            return this;
        }

        public Builder setData(ByteString v) {
            copyOnWrite();
            ((UpdateAssetRequest) this.instance).setData(v);
            return this;
        }

        public Builder setId(String v) {
            copyOnWrite();
            ((UpdateAssetRequest) this.instance).setId(v);
            return this;
        }

        public Builder setIdBytes(ByteString v) {
            copyOnWrite();
            ((UpdateAssetRequest) this.instance).setIdBytes(v);
            return this;
        }

        public Builder setMetadata(Struct value) {
            copyOnWrite();
            ((UpdateAssetRequest) this.instance).setMetadata(value);
            return this;
        }

        public Builder setName(String v) {
            copyOnWrite();
            ((UpdateAssetRequest) this.instance).setName(v);
            return this;
        }

        public Builder setNameBytes(ByteString v) {
            copyOnWrite();
            ((UpdateAssetRequest) this.instance).setNameBytes(v);
            return this;
        }

        public Builder setType(AssetType v) {
            copyOnWrite();
            ((UpdateAssetRequest) this.instance).setType(v);
            return this;
        }

        public Builder setTypeValue(int v) {
            copyOnWrite();
            ((UpdateAssetRequest) this.instance).setTypeValue(v);
            return this;
        }

        public Builder setMetadata(Struct.Builder builderForValue) {
            copyOnWrite();
            ((UpdateAssetRequest) this.instance).setMetadata((Struct) builderForValue.build());
            return this;
        }

        private Builder() {
            super(UpdateAssetRequest.DEFAULT_INSTANCE);
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(UpdateAssetRequest.class, DEFAULT_INSTANCE);
    }

    private UpdateAssetRequest() {
    }

    private void clearCreatedBy() {
        this.bitField0_ &= -9;
        this.createdBy_ = getDefaultInstance().getCreatedBy();
    }

    private void clearData() {
        this.bitField0_ &= -17;
        this.data_ = getDefaultInstance().getData();
    }

    private void clearId() {
        this.id_ = getDefaultInstance().getId();
    }

    private void clearMetadata() {
        this.metadata_ = null;
        this.bitField0_ &= -5;
    }

    private void clearName() {
        this.bitField0_ &= -2;
        this.name_ = getDefaultInstance().getName();
    }

    private void clearType() {
        this.bitField0_ &= -3;
        this.type_ = 0;
    }

    public static UpdateAssetRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeMetadata(Struct value) {
        value.getClass();
        Struct m = this.metadata_;
        if (m == null || m == Struct.getDefaultInstance()) {
            this.metadata_ = value;
        } else {
            Struct.Builder s = Struct.newBuilder(this.metadata_);
            s.mergeFrom(value);
            this.metadata_ = (Struct) s.buildPartial();
        }
        this.bitField0_ |= 4;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static UpdateAssetRequest parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static UpdateAssetRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (UpdateAssetRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<UpdateAssetRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setCreatedBy(String value) {
        value.getClass();
        this.bitField0_ |= 8;
        this.createdBy_ = value;
    }

    private void setCreatedByBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.createdBy_ = value.toStringUtf8();
        this.bitField0_ |= 8;
    }

    private void setData(ByteString value) {
        value.getClass();
        this.bitField0_ |= 16;
        this.data_ = value;
    }

    private void setId(String value) {
        value.getClass();
        this.id_ = value;
    }

    private void setIdBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.id_ = value.toStringUtf8();
    }

    private void setMetadata(Struct value) {
        value.getClass();
        this.metadata_ = value;
        this.bitField0_ |= 4;
    }

    private void setName(String value) {
        value.getClass();
        this.bitField0_ |= 1;
        this.name_ = value;
    }

    private void setNameBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.name_ = value.toStringUtf8();
        this.bitField0_ |= 1;
    }

    private void setType(AssetType value) {
        this.type_ = value.getNumber();
        this.bitField0_ |= 2;
    }

    private void setTypeValue(int value) {
        this.bitField0_ |= 2;
        this.type_ = value;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new UpdateAssetRequest();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // The listed names must match the declared fields, which are resolved reflectively.
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0006\0\u0001\u0001\u0006\u0006\0\0\0\u0001\u0208\u0002\u1208\0\u0003\u100c\u0001\u0004\u1009\u0002\u0005\u1208\u0003\u0006\u100a\u0004", new Object[]{"bitField0_", "id_", "name_", "type_", "metadata_", "createdBy_", "data_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<UpdateAssetRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (UpdateAssetRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<UpdateAssetRequest>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            default:
                throw new NullPointerException();
        }
    }

    @Override
    public String getCreatedBy() {
        return this.createdBy_;
    }

    @Override
    public ByteString getCreatedByBytes() {
        return ByteString.copyFromUtf8(this.createdBy_);
    }

    @Override
    public ByteString getData() {
        return this.data_;
    }

    @Override
    public String getId() {
        return this.id_;
    }

    @Override
    public ByteString getIdBytes() {
        return ByteString.copyFromUtf8(this.id_);
    }

    @Override
    public Struct getMetadata() {
        Struct m = this.metadata_;
        return m == null ? Struct.getDefaultInstance() : m;
    }

    @Override
    public String getName() {
        return this.name_;
    }

    @Override
    public ByteString getNameBytes() {
        return ByteString.copyFromUtf8(this.name_);
    }

    @Override
    public AssetType getType() {
        AssetType result = AssetType.forNumber(this.type_);
        return result == null ? AssetType.UNRECOGNIZED : result;
    }

    @Override
    public int getTypeValue() {
        return this.type_;
    }

    @Override
    public boolean hasCreatedBy() {
        return (this.bitField0_ & 8) != 0;
    }

    @Override
    public boolean hasData() {
        return (this.bitField0_ & 16) != 0;
    }

    @Override
    public boolean hasMetadata() {
        return (this.bitField0_ & 4) != 0;
    }

    @Override
    public boolean hasName() {
        return (this.bitField0_ & 1) != 0;
    }

    @Override
    public boolean hasType() {
        return (this.bitField0_ & 2) != 0;
    }

    public static Builder newBuilder(UpdateAssetRequest prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static UpdateAssetRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static UpdateAssetRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (UpdateAssetRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UpdateAssetRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (UpdateAssetRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UpdateAssetRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (UpdateAssetRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UpdateAssetRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (UpdateAssetRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UpdateAssetRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (UpdateAssetRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UpdateAssetRequest parseFrom(InputStream input) throws IOException {
        return (UpdateAssetRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static UpdateAssetRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (UpdateAssetRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static UpdateAssetRequest parseFrom(CodedInputStream input) throws IOException {
        return (UpdateAssetRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static UpdateAssetRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (UpdateAssetRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
