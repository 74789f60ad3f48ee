package ai.vallavex.avatarkit.model.driveningress.v2;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.InputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

public final class TraceContext extends GeneratedMessageLite<TraceContext, TraceContext.Builder> implements TraceContextOrBuilder {
    private static final TraceContext DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    public static final int TRACEPARENT_FIELD_NUMBER = 1;
    public static final int TRACESTATE_FIELD_NUMBER = 2;
    private String traceparent_ = "";
    private String tracestate_ = "";

    public static final class Builder extends GeneratedMessageLite.Builder<TraceContext, Builder> implements TraceContextOrBuilder {
        private Builder() {
            super(TraceContext.DEFAULT_INSTANCE);
        }

        public Builder clearTraceparent() {
            copyOnWrite();
            ((TraceContext)this.instance).clearTraceparent();
            return this;
        }

        public Builder clearTracestate() {
            copyOnWrite();
            ((TraceContext)this.instance).clearTracestate();
            return this;
        }

        @Override
        public String getTraceparent() {
            return ((TraceContext)this.instance).getTraceparent();
        }

        @Override
        public ByteString getTraceparentBytes() {
            return ((TraceContext)this.instance).getTraceparentBytes();
        }

        @Override
        public String getTracestate() {
            return ((TraceContext)this.instance).getTracestate();
        }

        @Override
        public ByteString getTracestateBytes() {
            return ((TraceContext)this.instance).getTracestateBytes();
        }

        public Builder setTraceparent(String str) {
            copyOnWrite();
            ((TraceContext)this.instance).setTraceparent(str);
            return this;
        }

        public Builder setTraceparentBytes(ByteString byteString) {
            copyOnWrite();
            ((TraceContext)this.instance).setTraceparentBytes(byteString);
            return this;
        }

        public Builder setTracestate(String str) {
            copyOnWrite();
            ((TraceContext)this.instance).setTracestate(str);
            return this;
        }

        public Builder setTracestateBytes(ByteString byteString) {
            copyOnWrite();
            ((TraceContext)this.instance).setTracestateBytes(byteString);
            return this;
        }
    }

    static {
        TraceContext traceContext = new TraceContext();
        DEFAULT_INSTANCE = traceContext;
        GeneratedMessageLite.registerDefaultInstance(TraceContext.class, traceContext);
    }

    private TraceContext() {
    }

    private void clearTraceparent() {
        this.traceparent_ = getDefaultInstance().getTraceparent();
    }

    private void clearTracestate() {
        this.tracestate_ = getDefaultInstance().getTracestate();
    }

    public static TraceContext getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static TraceContext parseDelimitedFrom(InputStream inputStream) throws IOException {
        return (TraceContext) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static TraceContext parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (TraceContext) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setTraceparent(String str) {
        str.getClass();
        this.traceparent_ = str;
    }

    private void setTraceparentBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.traceparent_ = byteString.toStringUtf8();
    }

    private void setTracestate(String str) {
        str.getClass();
        this.tracestate_ = str;
    }

    private void setTracestateBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.tracestate_ = byteString.toStringUtf8();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object firstArg, Object secondArg) {
        Parser parser;
        switch (method.ordinal()) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                Object[] objects = new Object[2];
                objects[0] = "traceparent_";
                objects[1] = "tracestate_";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\u0208\u0002\u0208", objects);
            case 3:
                return new TraceContext();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                parser = PARSER;
                if (parser == null) {
                    break;
                } else {
                    return parser;
                }
            default:
                throw null;
        }
        synchronized(TraceContext.class) {
            parser = PARSER;
            if (parser == null) {
                parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                PARSER = parser;
            }
        }
        return parser;
    }

    @Override // ai.vallavex.avatarkit.model.driveningress.v2.TraceContextOrBuilder
    public String getTraceparent() {
        return this.traceparent_;
    }

    @Override // ai.vallavex.avatarkit.model.driveningress.v2.TraceContextOrBuilder
    public ByteString getTraceparentBytes() {
        return ByteString.copyFromUtf8(this.traceparent_);
    }

    @Override // ai.vallavex.avatarkit.model.driveningress.v2.TraceContextOrBuilder
    public String getTracestate() {
        return this.tracestate_;
    }

    @Override // ai.vallavex.avatarkit.model.driveningress.v2.TraceContextOrBuilder
    public ByteString getTracestateBytes() {
        return ByteString.copyFromUtf8(this.tracestate_);
    }

    public static Builder newBuilder(TraceContext traceContext) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(traceContext);
    }

    public static TraceContext parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (TraceContext) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static TraceContext parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (TraceContext) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static TraceContext parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return (TraceContext) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static TraceContext parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (TraceContext) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static TraceContext parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return (TraceContext) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static TraceContext parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (TraceContext) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistryLite);
    }

    public static TraceContext parseFrom(InputStream inputStream) throws IOException {
        return (TraceContext) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static TraceContext parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (TraceContext) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static TraceContext parseFrom(CodedInputStream codedInputStream) throws IOException {
        return (TraceContext) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static TraceContext parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (TraceContext) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }
}
