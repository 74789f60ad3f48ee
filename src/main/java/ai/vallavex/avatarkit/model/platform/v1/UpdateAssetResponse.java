package ai.vallavex.avatarkit.model.platform.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class UpdateAssetResponse extends GeneratedMessageLite<UpdateAssetResponse, UpdateAssetResponse.Builder> implements UpdateAssetResponseOrBuilder {
    public static final int ASSET_FIELD_NUMBER = 1;
    private static volatile Parser<UpdateAssetResponse> PARSER = null;
    private static final UpdateAssetResponse DEFAULT_INSTANCE = new UpdateAssetResponse();
    private Asset asset_;
    private int bitField0_;

    public static final class Builder extends GeneratedMessageLite.Builder<UpdateAssetResponse, Builder> implements UpdateAssetResponseOrBuilder {
        public Builder clearAsset() {
            copyOnWrite();
            ((UpdateAssetResponse) this.instance).clearAsset();
            return this;
        }

        @Override
        public Asset getAsset() {
            return ((UpdateAssetResponse) this.instance).getAsset();
        }

        @Override
        public boolean hasAsset() {
            return ((UpdateAssetResponse) this.instance).hasAsset();
        }

        public Builder mergeAsset(Asset v) {
            copyOnWrite();
            ((UpdateAssetResponse) this.instance).mergeAsset(v);
            return this;
        }

        public Builder setAsset(Asset.Builder builderForValue) {
            copyOnWrite();
            ((UpdateAssetResponse) this.instance).setAsset((Asset) builderForValue.build());
            return this;
        }

        private Builder() {
            super(UpdateAssetResponse.DEFAULT_INSTANCE);
        }

        public Builder setAsset(Asset value) {
            copyOnWrite();
            ((UpdateAssetResponse) this.instance).setAsset(value);
            return this;
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(UpdateAssetResponse.class, DEFAULT_INSTANCE);
    }

    private UpdateAssetResponse() {
    }

    private void clearAsset() {
        this.asset_ = null;
        this.bitField0_ &= -2;
    }

    public static UpdateAssetResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeAsset(Asset value) {
        value.getClass();
        Asset m = this.asset_;
        if (m == null || m == Asset.getDefaultInstance()) {
            this.asset_ = value;
        } else {
            this.asset_ = (Asset) ((Asset.Builder) Asset.newBuilder(this.asset_).mergeFrom(value)).buildPartial();
        }
        this.bitField0_ |= 1;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static UpdateAssetResponse parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static UpdateAssetResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (UpdateAssetResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<UpdateAssetResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setAsset(Asset value) {
        value.getClass();
        this.asset_ = value;
        this.bitField0_ |= 1;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new UpdateAssetResponse();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // The listed names must match the declared fields, which are resolved reflectively.
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0001\0\u0001\u0001\u0001\u0001\0\0\0\u0001\u1009\0", new Object[]{"bitField0_", "asset_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<UpdateAssetResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (UpdateAssetResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<UpdateAssetResponse>(DEFAULT_INSTANCE);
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
    public Asset getAsset() {
        Asset m = this.asset_;
        return m == null ? Asset.getDefaultInstance() : m;
    }

    @Override
    public boolean hasAsset() {
        return (this.bitField0_ & 1) != 0;
    }

    public static Builder newBuilder(UpdateAssetResponse prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static UpdateAssetResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static UpdateAssetResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (UpdateAssetResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UpdateAssetResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (UpdateAssetResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UpdateAssetResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (UpdateAssetResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UpdateAssetResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (UpdateAssetResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UpdateAssetResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (UpdateAssetResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UpdateAssetResponse parseFrom(InputStream input) throws IOException {
        return (UpdateAssetResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static UpdateAssetResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (UpdateAssetResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static UpdateAssetResponse parseFrom(CodedInputStream input) throws IOException {
        return (UpdateAssetResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static UpdateAssetResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (UpdateAssetResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
