package ai.vallavex.avatarkit.model.platform.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.InputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

public final class GetAssetResponse extends GeneratedMessageLite<GetAssetResponse, GetAssetResponse.Builder> implements GetAssetResponseOrBuilder {
    public static final int ASSET_FIELD_NUMBER = 1;
    private static final GetAssetResponse DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private Asset asset_;
    private int bitField0_;

    private GetAssetResponse() {
    }

    private void clearAsset() {
        this.asset_ = null;
        this.bitField0_ = this.bitField0_ & -2;
    }

    public static GetAssetResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeAsset(Asset asset) {
        asset.getClass();
        if (this.asset_ == null || this.asset_ == Asset.getDefaultInstance()) {
            this.asset_ = asset;
        } else {
            this.asset_ = (Asset) ((Asset.Builder) Asset.newBuilder(this.asset_).mergeFrom(asset)).buildPartial();
        }
        this.bitField0_ |= 1;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static GetAssetResponse parseDelimitedFrom(InputStream stream) throws IOException {
        return (GetAssetResponse) parseDelimitedFrom(DEFAULT_INSTANCE, stream);
    }

    public static GetAssetResponse parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (GetAssetResponse) parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setAsset(Asset asset) {
        asset.getClass();
        this.asset_ = asset;
        this.bitField0_ |= 1;
    }

    // Dispatches on the ordinal of the requested operation.
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke.ordinal()) {
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u1009\u0000", new Object[]{"bitField0_", "asset_"});
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser messageParser = PARSER;
                if (messageParser != null) {
                    return messageParser;
                }
                Class cls = GetAssetResponse.class;
                synchronized (cls) {
                    messageParser = PARSER;
                    if (messageParser == null) {
                        messageParser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        PARSER = messageParser;
                    }
                }
                return messageParser;
            case 4:
                return new Builder();
            case 3:
                return new GetAssetResponse();
            case 0:
                return (byte) 1;
            default:
                throw null;
        }
    }

    @Override
    public Asset getAsset() {
        return this.asset_ == null ? Asset.getDefaultInstance() : this.asset_;
    }

    @Override
    public boolean hasAsset() {
        return (this.bitField0_ & 1) != 0;
    }

    static {
        GetAssetResponse defaultInstance = new GetAssetResponse();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(GetAssetResponse.class, defaultInstance);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<GetAssetResponse, Builder> implements GetAssetResponseOrBuilder {
        public Builder clearAsset() {
            copyOnWrite();
            ((GetAssetResponse) this.instance).clearAsset();
            return this;
        }

        @Override
        public Asset getAsset() {
            return ((GetAssetResponse) this.instance).getAsset();
        }

        @Override
        public boolean hasAsset() {
            return ((GetAssetResponse) this.instance).hasAsset();
        }

        public Builder mergeAsset(Asset asset) {
            copyOnWrite();
            ((GetAssetResponse) this.instance).mergeAsset(asset);
            return this;
        }

        public Builder setAsset(Asset asset) {
            copyOnWrite();
            ((GetAssetResponse) this.instance).setAsset(asset);
            return this;
        }

        private Builder() {
            super(GetAssetResponse.DEFAULT_INSTANCE);
        }

        public Builder setAsset(Asset.Builder builder) {
            copyOnWrite();
            ((GetAssetResponse) this.instance).setAsset((Asset) builder.build());
            return this;
        }
    }

    public static Builder newBuilder(GetAssetResponse getAssetResponse) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(getAssetResponse);
    }

    public static GetAssetResponse parseDelimitedFrom(InputStream stream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (GetAssetResponse) parseDelimitedFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
    }

    public static GetAssetResponse parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (GetAssetResponse) parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static GetAssetResponse parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return (GetAssetResponse) parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static GetAssetResponse parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (GetAssetResponse) parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static GetAssetResponse parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return (GetAssetResponse) parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static GetAssetResponse parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (GetAssetResponse) parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static GetAssetResponse parseFrom(InputStream inputStream) throws IOException {
        return (GetAssetResponse) parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static GetAssetResponse parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (GetAssetResponse) parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static GetAssetResponse parseFrom(CodedInputStream codedInputStream) throws IOException {
        return (GetAssetResponse) parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static GetAssetResponse parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (GetAssetResponse) parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }
}
