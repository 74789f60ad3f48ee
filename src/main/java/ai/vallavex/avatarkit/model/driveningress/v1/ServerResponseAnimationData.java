package ai.vallavex.avatarkit.model.driveningress.v1;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ServerResponseAnimationData extends GeneratedMessageLite<ServerResponseAnimationData, ServerResponseAnimationData.Builder> implements ServerResponseAnimationDataOrBuilder {
    public static final int ANIMATION_FIELD_NUMBER = 2;
    private static final ServerResponseAnimationData DEFAULT_INSTANCE;
    public static final int REQ_ID_FIELD_NUMBER = 1;
    private static volatile Parser<ServerResponseAnimationData> PARSER;
    private FlameAnimation animation_;
    private int bitField0_;
    private String reqId_;

    public static final class Builder extends GeneratedMessageLite.Builder<ServerResponseAnimationData, Builder> implements ServerResponseAnimationDataOrBuilder {
        public Builder setAnimation(FlameAnimation value) {
            copyOnWrite();
            ((ServerResponseAnimationData) this.instance).setAnimation(value);
            return this;
        }

        public Builder mergeAnimation(FlameAnimation value) {
            copyOnWrite();
            ((ServerResponseAnimationData) this.instance).mergeAnimation(value);
            return this;
        }

        public Builder setReqId(String value) {
            copyOnWrite();
            ((ServerResponseAnimationData) this.instance).setReqId(value);
            return this;
        }

        public Builder clearReqId() {
            copyOnWrite();
            ((ServerResponseAnimationData) this.instance).clearReqId();
            return this;
        }

        @Override
        public ByteString getReqIdBytes() {
            return ((ServerResponseAnimationData) this.instance).getReqIdBytes();
        }

        public Builder setReqIdBytes(ByteString value) {
            copyOnWrite();
            ((ServerResponseAnimationData) this.instance).setReqIdBytes(value);
            return this;
        }

        @Override
        public String getReqId() {
            return ((ServerResponseAnimationData) this.instance).getReqId();
        }

        @Override
        public boolean hasAnimation() {
            return ((ServerResponseAnimationData) this.instance).hasAnimation();
        }

        @Override
        public FlameAnimation getAnimation() {
            return ((ServerResponseAnimationData) this.instance).getAnimation();
        }

        public Builder setAnimation(FlameAnimation.Builder builderForValue) {
            copyOnWrite();
            ((ServerResponseAnimationData) this.instance).setAnimation((FlameAnimation) builderForValue.build());
            return this;
        }

        public Builder clearAnimation() {
            copyOnWrite();
            ((ServerResponseAnimationData) this.instance).clearAnimation();
            return this;
        }

        private Builder() {
            super(ServerResponseAnimationData.DEFAULT_INSTANCE);
        }
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Dispatch on the ordinal of the requested operation
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] objects = {"bitField0_", "reqId_", "animation_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                        "\0\u0002\0\u0001\u0001\u0002\u0002\0\0\0\u0001\u0208\u0002\u1009\0", objects);
            }
            case 3:
                return new ServerResponseAnimationData();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser<ServerResponseAnimationData> parser = PARSER;
                if (parser == null) {
                    synchronized (ServerResponseAnimationData.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                throw null;
        }
    }

    static {
        ServerResponseAnimationData defaultInstance = new ServerResponseAnimationData();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ServerResponseAnimationData.class, defaultInstance);
    }

    private ServerResponseAnimationData() {
        this.reqId_ = "";
    }

    private void setAnimation(FlameAnimation value) {
        if (value != null) {
            this.animation_ = value;
            this.bitField0_ |= 1;
            return;
        }
        throw new NullPointerException();
    }

    private void mergeAnimation(FlameAnimation value) {
        if (value != null) {
            FlameAnimation flameAnimation = this.animation_;
            if (flameAnimation == null || flameAnimation == FlameAnimation.getDefaultInstance()) {
                this.animation_ = value;
            } else {
                this.animation_ = (FlameAnimation) ((FlameAnimation.Builder) FlameAnimation.newBuilder(this.animation_).mergeFrom(value)).buildPartial();
            }
            this.bitField0_ |= 1;
            return;
        }
        throw new NullPointerException();
    }

    private void setReqId(String value) {
        if (value != null) {
            this.reqId_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void clearReqId() {
        this.reqId_ = getDefaultInstance().getReqId();
    }

    private void setReqIdBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.reqId_ = value.toStringUtf8();
    }

    private void clearAnimation() {
        this.animation_ = null;
        this.bitField0_ &= -2;
    }

    @Override
    public String getReqId() {
        return this.reqId_;
    }

    @Override
    public ByteString getReqIdBytes() {
        return ByteString.copyFromUtf8(this.reqId_);
    }

    @Override
    public boolean hasAnimation() {
        return (this.bitField0_ & 1) != 0;
    }

    @Override
    public FlameAnimation getAnimation() {
        FlameAnimation flameAnimation = this.animation_;
        return flameAnimation == null ? FlameAnimation.getDefaultInstance() : flameAnimation;
    }

    public static ServerResponseAnimationData parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (ServerResponseAnimationData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ServerResponseAnimationData parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ServerResponseAnimationData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ServerResponseAnimationData parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (ServerResponseAnimationData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ServerResponseAnimationData parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ServerResponseAnimationData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ServerResponseAnimationData parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (ServerResponseAnimationData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ServerResponseAnimationData parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ServerResponseAnimationData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ServerResponseAnimationData parseFrom(InputStream input) throws IOException {
        return (ServerResponseAnimationData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ServerResponseAnimationData parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ServerResponseAnimationData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ServerResponseAnimationData parseDelimitedFrom(InputStream input) throws IOException {
        return (ServerResponseAnimationData) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ServerResponseAnimationData parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ServerResponseAnimationData) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ServerResponseAnimationData parseFrom(CodedInputStream input) throws IOException {
        return (ServerResponseAnimationData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ServerResponseAnimationData parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ServerResponseAnimationData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(ServerResponseAnimationData prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static ServerResponseAnimationData getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ServerResponseAnimationData> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
