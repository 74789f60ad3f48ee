package ai.vallavex.avatarkit.model.platform.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class SyncAssetGroupRequest extends com.google.protobuf.GeneratedMessageLite<SyncAssetGroupRequest, SyncAssetGroupRequest.Builder> implements SyncAssetGroupRequestOrBuilder {
    public static final int ID_FIELD_NUMBER = 1;
    private java.lang.String id_ = "";

    @Override
    public java.lang.String getId() {return id_;}

    @Override
    public  ByteString getIdBytes() {return ByteString.copyFromUtf8(id_);}
    private void setId(java.lang.String id) {
        id.getClass();
        id_ = id;
    }
    private void clearId() {id_ = getDefaultInstance().getId();}
    private void setIdBytes(
            ByteString ByteStringValue) {
        checkByteStringIsUtf8(ByteStringValue);
        id_ = ByteStringValue.toStringUtf8();
    }


    public static final int TARGET_REGION_FIELD_NUMBER = 02;
    private java.lang.String targetRegion_ = "";

    @Override
    public  java.lang.String getTargetRegion() { return targetRegion_;}
    @Override
    public  ByteString getTargetRegionBytes() {
        return ByteString.copyFromUtf8(targetRegion_);
    }

    private void setTargetRegion(java.lang.String targetRegion) {
        targetRegion.getClass();
        targetRegion_ = targetRegion;
    }

    private void clearTargetRegion() { targetRegion_ = getDefaultInstance().getTargetRegion(); }

    private void setTargetRegionBytes(
            ByteString ByteStringValue) {
        checkByteStringIsUtf8(ByteStringValue);
        targetRegion_ = ByteStringValue.toStringUtf8();
    }

    public static SyncAssetGroupRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static com.google.protobuf.Parser<SyncAssetGroupRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static SyncAssetGroupRequest parseFrom(java.nio.ByteBuffer data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);

    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static SyncAssetGroupRequest parseDelimitedFrom(InputStream input) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);

    }

    public static SyncAssetGroupRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);

    }

    public static SyncAssetGroupRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);

    }

    public static SyncAssetGroupRequest parseFrom(InputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);

    }

    public static SyncAssetGroupRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);

    }

    public static Builder newBuilder(SyncAssetGroupRequest prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);

    }

    public static SyncAssetGroupRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);

    }

    public static SyncAssetGroupRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);

    }

    public static SyncAssetGroupRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);

    }

    public static SyncAssetGroupRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);

    }

    public static SyncAssetGroupRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);

    }

    public static SyncAssetGroupRequest parseFrom(CodedInputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);

    }

    @Override
    public final java.lang.Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new SyncAssetGroupRequest();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = new java.lang.Object[]{
                        "id_",
                        "targetRegion_",
                };
                java.lang.String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<SyncAssetGroupRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (SyncAssetGroupRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<SyncAssetGroupRequest>(DEFAULT_INSTANCE);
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


    public static final class Builder extends
            GeneratedMessageLite.Builder<SyncAssetGroupRequest, Builder> implements
            SyncAssetGroupRequestOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        @Override
        public java.lang.String getId() {
            return instance.getId();
        }

        @Override
        public ByteString getIdBytes() {
            return instance.getIdBytes();
        }

        public Builder setId(
                java.lang.String value) {
            copyOnWrite();
            instance.setId(value);
            return this;
        }

        public Builder clearId() {
            copyOnWrite();
            instance.clearId();
            return this;
        }

        public Builder setIdBytes(
                ByteString value) {
            copyOnWrite();
            instance.setIdBytes(value);
            return this;
        }


        @Override
        public java.lang.String getTargetRegion() {
            return instance.getTargetRegion();
        }

        @Override
        public ByteString getTargetRegionBytes() {
            return instance.getTargetRegionBytes();
        }

        public Builder setTargetRegion(
                java.lang.String value) {
            copyOnWrite();
            instance.setTargetRegion(value);
            return this;
        }


        public Builder clearTargetRegion() {
            copyOnWrite();
            instance.clearTargetRegion();
            return this;
        }

        public Builder setTargetRegionBytes(
                ByteString value) {
            copyOnWrite();
            instance.setTargetRegionBytes(value);
            return this;
        }
    }

    private static final SyncAssetGroupRequest DEFAULT_INSTANCE;

    static {
        SyncAssetGroupRequest defaultInstance = new SyncAssetGroupRequest();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(

                SyncAssetGroupRequest.class, defaultInstance);
    }


    private static volatile com.google.protobuf.Parser<SyncAssetGroupRequest> PARSER;
}
