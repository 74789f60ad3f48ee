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

public final class CreateAssetGroupFromZipResponse extends
        GeneratedMessageLite<
                CreateAssetGroupFromZipResponse, CreateAssetGroupFromZipResponse.Builder> implements
        CreateAssetGroupFromZipResponseOrBuilder {
    private CreateAssetGroupFromZipResponse() {
    }

    private int bitField0_;
    public static final int ASSET_GROUP_FIELD_NUMBER = 1;
    private AssetGroup assetGroup_;

    /**
     * <code>AssetGroup asset_group = 1;</code>
     */
    @Override
    public boolean hasAssetGroup() {
        return ((bitField0_ & 0x00000001) != 0);
    }

    /**
     * <code>AssetGroup asset_group = 1;</code>
     */
    @Override
    public AssetGroup getAssetGroup() {
        return assetGroup_ == null ? AssetGroup.getDefaultInstance() : assetGroup_;
    }

    /**
     * <code>AssetGroup asset_group = 1;</code>
     */
    private void setAssetGroup(AssetGroup value) {
        value.getClass();
        assetGroup_ = value;
        bitField0_ |= 0x00000001;
    }

    /**
     * <code>AssetGroup asset_group = 1;</code>
     */
    private void clearAssetGroup() {
        assetGroup_ = null;
        bitField0_ = (bitField0_ & ~0x00000001);
    }

    /**
     * <code>AssetGroup asset_group = 1;</code>
     */
    private void mergeAssetGroup(AssetGroup value) {
        value.getClass();
        if (assetGroup_ != null &&
                assetGroup_ != AssetGroup.getDefaultInstance()) {
            assetGroup_ = AssetGroup.newBuilder(assetGroup_).mergeFrom(value).buildPartial();
        } else {
            assetGroup_ = value;
        }
        bitField0_ |= 0x00000001;
    }

    public static CreateAssetGroupFromZipResponse parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CreateAssetGroupFromZipResponse parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CreateAssetGroupFromZipResponse parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CreateAssetGroupFromZipResponse parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CreateAssetGroupFromZipResponse parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CreateAssetGroupFromZipResponse parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CreateAssetGroupFromZipResponse parseFrom(InputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CreateAssetGroupFromZipResponse parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CreateAssetGroupFromZipResponse parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static CreateAssetGroupFromZipResponse parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CreateAssetGroupFromZipResponse parseFrom(CodedInputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CreateAssetGroupFromZipResponse parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(CreateAssetGroupFromZipResponse prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<
            CreateAssetGroupFromZipResponse, Builder> implements
            CreateAssetGroupFromZipResponseOrBuilder {
        // Construct using CreateAssetGroupFromZipResponse.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * <code>AssetGroup asset_group = 1;</code>
         */
        @Override
        public boolean hasAssetGroup() {
            return instance.hasAssetGroup();
        }

        /**
         * <code>AssetGroup asset_group = 1;</code>
         */
        @Override
        public AssetGroup getAssetGroup() {
            return instance.getAssetGroup();
        }

        /**
         * <code>AssetGroup asset_group = 1;</code>
         */
        public Builder setAssetGroup(AssetGroup value) {
            copyOnWrite();
            instance.setAssetGroup(value);
            return this;
        }

        /**
         * <code>AssetGroup asset_group = 1;</code>
         */
        public Builder setAssetGroup(
                ai.vallavex.avatarkit.model.platform.v1.AssetGroup.Builder builderForValue) {
            copyOnWrite();
            instance.setAssetGroup(builderForValue.build());
            return this;
        }

        /**
         * <code>AssetGroup asset_group = 1;</code>
         */
        public Builder mergeAssetGroup(AssetGroup value) {
            copyOnWrite();
            instance.mergeAssetGroup(value);
            return this;
        }

        /**
         * <code>AssetGroup asset_group = 1;</code>
         */
        public Builder clearAssetGroup() {
            copyOnWrite();
            instance.clearAssetGroup();
            return this;
        }
    }

    @Override
    @SuppressWarnings({ "unchecked", "fallthrough" })
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new CreateAssetGroupFromZipResponse();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "bitField0_",
                        "assetGroup_",
                };
                String info = "\0\u0001\0\u0001\u0001\u0001\u0001\0\0\0\u0001\u1009\0";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<CreateAssetGroupFromZipResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (CreateAssetGroupFromZipResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(
                                    DEFAULT_INSTANCE);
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

    private static final CreateAssetGroupFromZipResponse DEFAULT_INSTANCE;

    static {
        CreateAssetGroupFromZipResponse defaultInstance = new CreateAssetGroupFromZipResponse();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                CreateAssetGroupFromZipResponse.class, defaultInstance);
    }

    public static CreateAssetGroupFromZipResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<CreateAssetGroupFromZipResponse> PARSER;

    public static Parser<CreateAssetGroupFromZipResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
