package ai.vallavex.avatarkit.model.platform.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class CreateAssetResponse extends GeneratedMessageLite<CreateAssetResponse, CreateAssetResponse.Builder> implements CreateAssetResponseOrBuilder {
    public static final int ASSET_FIELD_NUMBER = 1;
    private static volatile Parser PARSER;
    private static final CreateAssetResponse DEFAULT_INSTANCE = new CreateAssetResponse();
    private Asset asset_;
    private int bitField0_;

    static {
        GeneratedMessageLite.registerDefaultInstance(CreateAssetResponse.class, DEFAULT_INSTANCE);
    }

    private CreateAssetResponse() {}

    private void clearAsset() {
        asset_ = null;
        bitField0_ &= ~1;
    }

    public static CreateAssetResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeAsset(Asset asset) {
        asset.getClass();
        Asset currentAsset = this.asset_;
        if (currentAsset != null && currentAsset != Asset.getDefaultInstance()) {
            this.asset_ = (Asset) ((Asset.Builder) Asset.newBuilder(this.asset_).mergeFrom(asset)).buildPartial();
        } else {
            this.asset_ = asset;
        }
        bitField0_ |= 1;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static CreateAssetResponse parseDelimitedFrom(InputStream stream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream);
    }

    public static CreateAssetResponse parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setAsset(Asset asset) {
        asset.getClass();
        this.asset_ = asset;
        bitField0_ |= 1;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        int ordinal = methodToInvoke.ordinal();
        if (ordinal != 0) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    if (ordinal != 4) {
                        if (ordinal != 5) {
                            if (ordinal != 6) {
                                throw null;
                            }
                            Parser parser = PARSER;
                            if (parser == null) {
                                Parser parser2;
                                Class<CreateAssetResponse> clazz = CreateAssetResponse.class;
                                synchronized (clazz) {
                                    parser2 = PARSER;
                                    if (parser2 == null) {
                                        parser2 = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                                        PARSER = parser2;
                                    }
                                }
                                return parser2;
                            }
                            return parser;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new Builder();
                }
                return new CreateAssetResponse();
            }
            Object[] objects = {"bitField0_", "asset_"};
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u1009\u0000", objects);
        }
        return (byte) 1;
    }

    @Override
    public Asset getAsset() {
        Asset asset = this.asset_;
        return asset == null ? Asset.getDefaultInstance() : asset;
    }

    @Override
    public boolean hasAsset() {
        return (bitField0_ & 1) != 0;
    }

    public static Builder newBuilder(CreateAssetResponse response) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(response);
    }

    public static CreateAssetResponse parseDelimitedFrom(InputStream stream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
    }

    public static CreateAssetResponse parseFrom(ByteBuffer buffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer, extensionRegistry);
    }

    public static CreateAssetResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CreateAssetResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CreateAssetResponse parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static CreateAssetResponse parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    public static CreateAssetResponse parseFrom(InputStream stream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
    }

    public static CreateAssetResponse parseFrom(InputStream stream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
    }

    public static CreateAssetResponse parseFrom(CodedInputStream stream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
    }

    public static CreateAssetResponse parseFrom(CodedInputStream stream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<CreateAssetResponse, Builder> implements CreateAssetResponseOrBuilder {
        public Builder clearAsset() {
            copyOnWrite();
            ((CreateAssetResponse) this.instance).clearAsset();
            return this;
        }

        @Override
        public Asset getAsset() {
            return ((CreateAssetResponse) this.instance).getAsset();
        }

        @Override
        public boolean hasAsset() {
            return ((CreateAssetResponse) this.instance).hasAsset();
        }

        public Builder mergeAsset(Asset asset) {
            copyOnWrite();
            ((CreateAssetResponse) this.instance).mergeAsset(asset);
            return this;
        }

        public Builder setAsset(Asset asset) {
            copyOnWrite();
            ((CreateAssetResponse) this.instance).setAsset(asset);
            return this;
        }

        private Builder() {
            super(CreateAssetResponse.DEFAULT_INSTANCE);
        }

        public Builder setAsset(Asset.Builder builder) {
            copyOnWrite();
            ((CreateAssetResponse) this.instance).setAsset((Asset) builder.build());
            return this;
        }
    }
}
