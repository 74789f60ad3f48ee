package ai.vallavex.avatarkit.model.platform.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class SyncAssetGroupResponse extends GeneratedMessageLite<SyncAssetGroupResponse, SyncAssetGroupResponse.Builder> implements SyncAssetGroupResponseOrBuilder{

    private int bitField0_;

    public static final int ASSET_GROUP_FIELD_NUMBER = 1;

    private AssetGroup assetGroup_;

    @Override
    public  boolean hasAssetGroup(){return ((bitField0_ & 0x00000001) != 0);}

    @Override
    public AssetGroup getAssetGroup() {
        return assetGroup_ == null ? AssetGroup.getDefaultInstance() : assetGroup_;
    }

    private void  setAssetGroup(AssetGroup assetGroup)
    {
        assetGroup.getClass();
        assetGroup_ = assetGroup;
        bitField0_ |= 0x00000001;
    }

    private void clearAssetGroup()
    {
        assetGroup_ = null;
        bitField0_ = (bitField0_ & ~0x00000001);
    }

    private void mergeAssetGroup(AssetGroup value)
    {
        value.getClass();
        if (assetGroup_ != null &&
                assetGroup_ != AssetGroup.getDefaultInstance()) {
            assetGroup_ =
                    AssetGroup.newBuilder(assetGroup_).mergeFrom(value).buildPartial();
        } else {
            assetGroup_ = value;
        }
        bitField0_ |= 0x00000001;
    }

    public static SyncAssetGroupResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static com.google.protobuf.Parser<SyncAssetGroupResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static SyncAssetGroupResponse parseFrom(java.nio.ByteBuffer data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);

    }
    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static SyncAssetGroupResponse parseDelimitedFrom(InputStream input) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);

    }

    public static SyncAssetGroupResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);

    }

    public static SyncAssetGroupResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);

    }

    public static SyncAssetGroupResponse parseFrom(InputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);

    }

    public static SyncAssetGroupResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);

    }

    public static Builder newBuilder(SyncAssetGroupResponse prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);

    }

    public static SyncAssetGroupResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);

    }

    public static SyncAssetGroupResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);

    }

    public static SyncAssetGroupResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);

    }

    public static SyncAssetGroupResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);

    }

    public static SyncAssetGroupResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);

    }

    public static SyncAssetGroupResponse parseFrom(CodedInputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);

    }

    @Override
    public final java.lang.Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new SyncAssetGroupResponse();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = new java.lang.Object[]{
                        "bitField0_",
                        "assetGroup_",
                };
                java.lang.String info =
                        "\u0000\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u1009\u0000";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<SyncAssetGroupResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (SyncAssetGroupResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<SyncAssetGroupResponse>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            default:
                throw null;
        }
    }
    public static final class Builder extends
            GeneratedMessageLite.Builder<SyncAssetGroupResponse, Builder> implements
            SyncAssetGroupResponseOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        @Override
        public boolean hasAssetGroup() {
            return instance.hasAssetGroup();
        }

        @Override
        public AssetGroup getAssetGroup() {
            return instance.getAssetGroup();
        }

        public Builder setAssetGroup(AssetGroup value) {
            copyOnWrite();
            instance.setAssetGroup(value);
            return this;
        }

        public Builder setAssetGroup(
                AssetGroup.Builder builderForValue) {
            copyOnWrite();
            instance.setAssetGroup(builderForValue.build());
            return this;
        }

        public Builder clearAssetGroup() {
            copyOnWrite();
            instance.clearAssetGroup();
            return this;
        }

        public Builder mergeAssetGroup(AssetGroup value) {
            copyOnWrite();
            instance.mergeAssetGroup(value);
            return this;
        }

    }

    private static final SyncAssetGroupResponse DEFAULT_INSTANCE;

    static {
        SyncAssetGroupResponse defaultInstance = new SyncAssetGroupResponse();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(

                SyncAssetGroupResponse.class, defaultInstance);
    }

    private static volatile com.google.protobuf.Parser<SyncAssetGroupResponse> PARSER;
}
