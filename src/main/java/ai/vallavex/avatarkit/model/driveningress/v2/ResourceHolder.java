package ai.vallavex.avatarkit.model.driveningress.v2;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.InputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

public final class ResourceHolder extends GeneratedMessageLite<ResourceHolder, ResourceHolder.Builder> implements ResourceHolderOrBuilder {
    private static final ResourceHolder DEFAULT_INSTANCE;
    public static final int RESOURCE_FIELD_NUMBER = 1;
    private static volatile Parser PARSER;
    private int bitField0_;
    private Resource resource_;

    public static final class Builder extends GeneratedMessageLite.Builder<ResourceHolder, Builder> implements ResourceHolderOrBuilder {
        private Builder() {
            super(ResourceHolder.DEFAULT_INSTANCE);
        }

        public Builder clearResource() {
            copyOnWrite();
            ((ResourceHolder) this.instance).clearResource();
            return this;
        }

        @Override
        public Resource getResource() {
            return ((ResourceHolder) this.instance).getResource();
        }

        @Override
        public boolean hasResource() {
            return ((ResourceHolder) this.instance).hasResource();
        }

        public Builder mergeResource(Resource resource) {
            copyOnWrite();
            ((ResourceHolder) this.instance).mergeResource(resource);
            return this;
        }

        public Builder setResource(Resource resource) {
            copyOnWrite();
            ((ResourceHolder) this.instance).setResource(resource);
            return this;
        }

        public Builder setResource(Resource.Builder builder) {
            copyOnWrite();
            ((ResourceHolder) this.instance).setResource((Resource) builder.build());
            return this;
        }
    }

    static {
        ResourceHolder resourceHolder = new ResourceHolder();
        DEFAULT_INSTANCE = resourceHolder;
        GeneratedMessageLite.registerDefaultInstance(ResourceHolder.class, resourceHolder);
    }

    private ResourceHolder() {
    }

    private void clearResource() {
        this.resource_ = null;
        this.bitField0_ &= -2;
    }

    public static ResourceHolder getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeResource(Resource resource) {
        resource.getClass();
        Resource resource2 = this.resource_;
        if (resource2 == null || resource2 == Resource.getDefaultInstance()) {
            this.resource_ = resource;
        } else {
            this.resource_ = (Resource) ((Resource.Builder) Resource.newBuilder(this.resource_).mergeFrom(resource)).buildPartial();
        }
        this.bitField0_ |= 1;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ResourceHolder parseDelimitedFrom(InputStream inputStream) throws IOException {
        return (ResourceHolder) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ResourceHolder parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (ResourceHolder) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setResource(Resource resource) {
        resource.getClass();
        this.resource_ = resource;
        this.bitField0_ |= 1;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\0\u0001\0\u0001\u0001\u0001\u0001\0\0\0\u0001\u1009\0", new Object[]{"bitField0_", "resource_"});
            case 3:
                return new ResourceHolder();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (ResourceHolder.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            default:
                throw null;
        }
    }

    @Override
    public Resource getResource() {
        Resource resource = this.resource_;
        return resource == null ? Resource.getDefaultInstance() : resource;
    }

    @Override
    public boolean hasResource() {
        return (this.bitField0_ & 1) != 0;
    }

    public static Builder newBuilder(ResourceHolder resourceHolder) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(resourceHolder);
    }

    public static ResourceHolder parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (ResourceHolder) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static ResourceHolder parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (ResourceHolder) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static ResourceHolder parseFrom(ByteString byteStringValue) throws InvalidProtocolBufferException {
        return (ResourceHolder) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteStringValue);
    }

    public static ResourceHolder parseFrom(ByteString byteStringValue, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (ResourceHolder) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteStringValue, extensionRegistryLite);
    }

    public static ResourceHolder parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return (ResourceHolder) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static ResourceHolder parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (ResourceHolder) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static ResourceHolder parseFrom(InputStream inputStream) throws IOException {
        return (ResourceHolder) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ResourceHolder parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (ResourceHolder) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static ResourceHolder parseFrom(CodedInputStream codedInputStream) throws IOException {
        return (ResourceHolder) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static ResourceHolder parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (ResourceHolder) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }
}
