package ai.vallavex.avatarkit.model.driveningress.v2;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ModelResourceHolder
        extends GeneratedMessageLite<ModelResourceHolder, ModelResourceHolder.Builder>
        implements ModelResourceHolderOrBuilder {
    private ModelResourceHolder() {
    }

    private int bitField0_;
    public static final int RESOURCE_FIELD_NUMBER = 1;
    private Resource resource_;

    /** <code>Resource resource = 1;</code> */
    @Override
    public Resource getResource() {
        return resource_ == null ? Resource.getDefaultInstance() : resource_;
    }

    /** <code>Resource resource = 1;</code> */
    @Override
    public boolean hasResource() {
        return ((bitField0_ & 0x00000001) != 0);
    }

    /** <code>Resource resource = 1;</code> */
    private void setResource(Resource value) {
        value.getClass();
        resource_ = value;
        bitField0_ |= 0x00000001;
    }

    /** <code>Resource resource = 1;</code> */
    private void mergeResource(Resource value) {
        value.getClass();
        if (resource_ != null && resource_ != Resource.getDefaultInstance()) {
            resource_ = Resource.newBuilder(resource_).mergeFrom(value).buildPartial();
        } else {
            resource_ = value;
        }
        bitField0_ |= 0x00000001;
    }

    /** <code>Resource resource = 1;</code> */
    private void clearResource() {
        resource_ = null;
        bitField0_ = (bitField0_ & ~0x00000001);
    }

    public static final int XR_RESOURCE_FIELD_NUMBER = 2;
    private Resource xrResource_;

    /** <code>Resource xr_resource = 2;</code> */
    @Override
    public Resource getXrResource() {
        return xrResource_ == null ? Resource.getDefaultInstance() : xrResource_;
    }

    /** <code>Resource xr_resource = 2;</code> */
    @Override
    public boolean hasXrResource() {
        return ((bitField0_ & 0x00000002) != 0);
    }

    /** <code>Resource xr_resource = 2;</code> */
    private void setXrResource(Resource value) {
        value.getClass();
        xrResource_ = value;
        bitField0_ |= 0x00000002;
    }

    /** <code>Resource xr_resource = 2;</code> */
    private void mergeXrResource(Resource value) {
        value.getClass();
        if (xrResource_ != null && xrResource_ != Resource.getDefaultInstance()) {
            xrResource_ = Resource.newBuilder(xrResource_).mergeFrom(value).buildPartial();
        } else {
            xrResource_ = value;
        }
        bitField0_ |= 0x00000002;
    }

    /** <code>Resource xr_resource = 2;</code> */
    private void clearXrResource() {
        xrResource_ = null;
        bitField0_ = (bitField0_ & ~0x00000002);
    }

    public static ModelResourceHolder parseFrom(
            ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ModelResourceHolder parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ModelResourceHolder parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ModelResourceHolder parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ModelResourceHolder parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ModelResourceHolder parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ModelResourceHolder parseFrom(InputStream input) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ModelResourceHolder parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ModelResourceHolder parseDelimitedFrom(InputStream input) throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ModelResourceHolder parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ModelResourceHolder parseFrom(
            CodedInputStream input) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ModelResourceHolder parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(ModelResourceHolder prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    ModelResourceHolder, Builder> implements
            ModelResourceHolderOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        /** <code>Resource resource = 1;</code> */
        @Override
        public Resource getResource() {
            return instance.getResource();
        }

        /** <code>Resource resource = 1;</code> */
        public Builder setResource(Resource value) {
            copyOnWrite();
            instance.setResource(value);
            return this;
        }

        /** <code>Resource resource = 1;</code> */
        public Builder setResource(
                Resource.Builder builderForValue) {
            copyOnWrite();
            instance.setResource(builderForValue.build());
            return this;
        }

        /** <code>Resource resource = 1;</code> */
        public Builder mergeResource(Resource value) {
            copyOnWrite();
            instance.mergeResource(value);
            return this;
        }

        /** <code>Resource resource = 1;</code> */
        public Builder clearResource() {
            copyOnWrite();
            instance.clearResource();
            return this;
        }

        /** <code>Resource resource = 1;</code> */
        @Override
        public boolean hasResource() {
            return instance.hasResource();
        }

        /** <code>Resource xr_resource = 2;</code> */
        @Override
        public Resource getXrResource() {
            return instance.getXrResource();
        }

        /** <code>Resource xr_resource = 2;</code> */
        public Builder setXrResource(Resource value) {
            copyOnWrite();
            instance.setXrResource(value);
            return this;
        }

        /** <code>Resource xr_resource = 2;</code> */
        public Builder setXrResource(
                Resource.Builder builderForValue) {
            copyOnWrite();
            instance.setXrResource(builderForValue.build());
            return this;
        }

        /** <code>Resource xr_resource = 2;</code> */
        public Builder mergeXrResource(Resource value) {
            copyOnWrite();
            instance.mergeXrResource(value);
            return this;
        }

        /** <code>Resource xr_resource = 2;</code> */
        public Builder clearXrResource() {
            copyOnWrite();
            instance.clearXrResource();
            return this;
        }

        /** <code>Resource xr_resource = 2;</code> */
        @Override
        public boolean hasXrResource() {
            return instance.hasXrResource();
        }
    }

    @Override
    @SuppressWarnings({"dynamic", "fallthrough", "unchecked"})
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ModelResourceHolder();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "bitField0_",
                        "resource_",
                        "xrResource_",
                };
                String info =
                        "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1009\u0000" +
                                "\u0002\u1009\u0001";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<ModelResourceHolder> parser = PARSER;
                if (parser == null) {
                    synchronized (ModelResourceHolder.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER =
                                    parser =
                                            new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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


    private static final ModelResourceHolder DEFAULT_INSTANCE;

    static {
        ModelResourceHolder defaultInstance = new ModelResourceHolder();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                ModelResourceHolder.class, defaultInstance);
    }

    public static ModelResourceHolder getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<ModelResourceHolder> PARSER;

    public static Parser<ModelResourceHolder> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
