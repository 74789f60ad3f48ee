package ai.vallavex.avatarkit.model.driveningress.v2;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Animations extends GeneratedMessageLite<Animations, Animations.Builder> implements AnimationsOrBuilder {
    public static final int AUDIO_MONO_FIELD_NUMBER = 3;
    private static final Animations DEFAULT_INSTANCE;
    public static final int FRAME_IDLE_FIELD_NUMBER = 1;
    public static final int FRAME_MONO_FIELD_NUMBER = 2;
    private static volatile Parser<Animations> PARSER;
    private ResourceHolder audioMono_;
    private int bitField0_;
    private ResourceHolder frameIdle_;
    private ResourceHolder frameMono_;

    public static final class Builder extends GeneratedMessageLite.Builder<Animations, Builder> implements AnimationsOrBuilder {
        public Builder setFrameIdle(ResourceHolder value) {
            copyOnWrite();
            ((Animations) this.instance).setFrameIdle(value);
            return this;
        }

        public Builder mergeFrameIdle(ResourceHolder value) {
            copyOnWrite();
            ((Animations) this.instance).mergeFrameIdle(value);
            return this;
        }

        public Builder clearFrameIdle() {
            copyOnWrite();
            ((Animations) this.instance).clearFrameIdle();
            return this;
        }

        @Override
        public boolean hasFrameIdle() {
            return ((Animations) this.instance).hasFrameIdle();
        }

        @Override
        public ResourceHolder getFrameIdle() {
            return ((Animations) this.instance).getFrameIdle();
        }

        public Builder setFrameIdle(ResourceHolder.Builder builderForValue) {
            copyOnWrite();
            ((Animations) this.instance).setFrameIdle((ResourceHolder) builderForValue.build());
            return this;
        }

        public Builder setFrameMono(ResourceHolder value) {
            copyOnWrite();
            ((Animations) this.instance).setFrameMono(value);
            return this;
        }

        public Builder mergeFrameMono(ResourceHolder value) {
            copyOnWrite();
            ((Animations) this.instance).mergeFrameMono(value);
            return this;
        }

        public Builder clearFrameMono() {
            copyOnWrite();
            ((Animations) this.instance).clearFrameMono();
            return this;
        }

        @Override
        public boolean hasFrameMono() {
            return ((Animations) this.instance).hasFrameMono();
        }

        @Override
        public ResourceHolder getFrameMono() {
            return ((Animations) this.instance).getFrameMono();
        }

        public Builder setFrameMono(ResourceHolder.Builder builderForValue) {
            copyOnWrite();
            ((Animations) this.instance).setFrameMono((ResourceHolder) builderForValue.build());
            return this;
        }

        public Builder setAudioMono(ResourceHolder value) {
            copyOnWrite();
            ((Animations) this.instance).setAudioMono(value);
            return this;
        }

        public Builder mergeAudioMono(ResourceHolder value) {
            copyOnWrite();
            ((Animations) this.instance).mergeAudioMono(value);
            return this;
        }

        public Builder clearAudioMono() {
            copyOnWrite();
            ((Animations) this.instance).clearAudioMono();
            return this;
        }

        @Override
        public boolean hasAudioMono() {
            return ((Animations) this.instance).hasAudioMono();
        }

        @Override
        public ResourceHolder getAudioMono() {
            return ((Animations) this.instance).getAudioMono();
        }

        public Builder setAudioMono(ResourceHolder.Builder builderForValue) {
            copyOnWrite();
            ((Animations) this.instance).setAudioMono((ResourceHolder) builderForValue.build());
            return this;
        }

        private Builder() {
            super(Animations.DEFAULT_INSTANCE);
        }
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Dispatch on the ordinal of the requested operation
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] objects = {"bitField0_", "frameIdle_", "frameMono_", "audioMono_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                        "\0\u0003\0\u0001\u0001\u0003\u0003\0\0\0\u0001\u1009\0\u0002\u1009\u0001\u0003\u1009\u0002", objects);
            }
            case 3:
                return new Animations();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser<Animations> parser = PARSER;
                if (parser == null) {
                    synchronized (Animations.class) {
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
        Animations defaultInstance = new Animations();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Animations.class, defaultInstance);
    }

    private Animations() {
    }

    private void setFrameIdle(ResourceHolder value) {
        if (value != null) {
            this.frameIdle_ = value;
            this.bitField0_ |= 1;
            return;
        }
        throw new NullPointerException();
    }

    private void mergeFrameIdle(ResourceHolder value) {
        if (value != null) {
            ResourceHolder resourceHolder = this.frameIdle_;
            if (resourceHolder == null || resourceHolder == ResourceHolder.getDefaultInstance()) {
                this.frameIdle_ = value;
            } else {
                this.frameIdle_ = (ResourceHolder) ((ResourceHolder.Builder) ResourceHolder.newBuilder(this.frameIdle_).mergeFrom(value)).buildPartial();
            }
            this.bitField0_ |= 1;
            return;
        }
        throw new NullPointerException();
    }

    private void clearFrameIdle() {
        this.frameIdle_ = null;
        this.bitField0_ &= -2;
    }

    @Override
    public boolean hasFrameIdle() {
        return (this.bitField0_ & 1) != 0;
    }

    @Override
    public ResourceHolder getFrameIdle() {
        ResourceHolder resourceHolder = this.frameIdle_;
        return resourceHolder == null ? ResourceHolder.getDefaultInstance() : resourceHolder;
    }

    private void setFrameMono(ResourceHolder value) {
        if (value != null) {
            this.frameMono_ = value;
            this.bitField0_ |= 2;
            return;
        }
        throw new NullPointerException();
    }

    private void mergeFrameMono(ResourceHolder value) {
        if (value != null) {
            ResourceHolder resourceHolder = this.frameMono_;
            if (resourceHolder == null || resourceHolder == ResourceHolder.getDefaultInstance()) {
                this.frameMono_ = value;
            } else {
                this.frameMono_ = (ResourceHolder) ((ResourceHolder.Builder) ResourceHolder.newBuilder(this.frameMono_).mergeFrom(value)).buildPartial();
            }
            this.bitField0_ |= 2;
            return;
        }
        throw new NullPointerException();
    }

    private void clearFrameMono() {
        this.frameMono_ = null;
        this.bitField0_ &= -3;
    }

    @Override
    public boolean hasFrameMono() {
        return (this.bitField0_ & 2) != 0;
    }

    @Override
    public ResourceHolder getFrameMono() {
        ResourceHolder resourceHolder = this.frameMono_;
        return resourceHolder == null ? ResourceHolder.getDefaultInstance() : resourceHolder;
    }

    private void setAudioMono(ResourceHolder value) {
        if (value != null) {
            this.audioMono_ = value;
            this.bitField0_ |= 4;
            return;
        }
        throw new NullPointerException();
    }

    private void mergeAudioMono(ResourceHolder value) {
        if (value != null) {
            ResourceHolder resourceHolder = this.audioMono_;
            if (resourceHolder == null || resourceHolder == ResourceHolder.getDefaultInstance()) {
                this.audioMono_ = value;
            } else {
                this.audioMono_ = (ResourceHolder) ((ResourceHolder.Builder) ResourceHolder.newBuilder(this.audioMono_).mergeFrom(value)).buildPartial();
            }
            this.bitField0_ |= 4;
            return;
        }
        throw new NullPointerException();
    }

    private void clearAudioMono() {
        this.audioMono_ = null;
        this.bitField0_ &= -5;
    }

    @Override
    public boolean hasAudioMono() {
        return (this.bitField0_ & 4) != 0;
    }

    @Override
    public ResourceHolder getAudioMono() {
        ResourceHolder resourceHolder = this.audioMono_;
        return resourceHolder == null ? ResourceHolder.getDefaultInstance() : resourceHolder;
    }

    public static Animations parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (Animations) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Animations parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Animations) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Animations parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (Animations) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Animations parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Animations) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Animations parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (Animations) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Animations parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Animations) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Animations parseFrom(InputStream input) throws IOException {
        return (Animations) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Animations parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (Animations) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Animations parseDelimitedFrom(InputStream input) throws IOException {
        return (Animations) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Animations parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (Animations) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Animations parseFrom(CodedInputStream input) throws IOException {
        return (Animations) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Animations parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (Animations) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(Animations prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Animations getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<Animations> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
