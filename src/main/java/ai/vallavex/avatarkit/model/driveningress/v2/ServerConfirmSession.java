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

public final class ServerConfirmSession extends GeneratedMessageLite<ServerConfirmSession, ServerConfirmSession.Builder> implements ServerConfirmSessionOrBuilder {
    public static final int CONNECTION_ID_FIELD_NUMBER = 1;
    private static final ServerConfirmSession DEFAULT_INSTANCE = new ServerConfirmSession();
    private static volatile Parser PARSER;
    private String connectionId_ = "";

    private ServerConfirmSession() {
    }

    private void clearConnectionId() {
        this.connectionId_ = getDefaultInstance().getConnectionId();
    }

    public static ServerConfirmSession getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ServerConfirmSession parseDelimitedFrom(InputStream inputStream) throws IOException {
        return (ServerConfirmSession) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ServerConfirmSession parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (ServerConfirmSession) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setConnectionId(String str) {
        str.getClass();
        this.connectionId_ = str;
    }

    private void setConnectionIdBytes(ByteString byteStringValue) {
        AbstractMessageLite.checkByteStringIsUtf8(byteStringValue);
        this.connectionId_ = byteStringValue.toStringUtf8();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\0\u0001\0\0\u0001\u0001\u0001\0\0\0\u0001\u0208", new Object[]{"connectionId_"});
            case 3:
                return new ServerConfirmSession();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (ServerConfirmSession.class) {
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
    public String getConnectionId() {
        return this.connectionId_;
    }

    @Override
    public ByteString getConnectionIdBytes() {
        return ByteString.copyFromUtf8(this.connectionId_);
    }

    public static Builder newBuilder(ServerConfirmSession serverConfirmSession) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(serverConfirmSession);
    }

    public static ServerConfirmSession parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (ServerConfirmSession) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static ServerConfirmSession parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (ServerConfirmSession) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static ServerConfirmSession parseFrom(ByteString byteStringValue) throws InvalidProtocolBufferException {
        return (ServerConfirmSession) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteStringValue);
    }

    public static ServerConfirmSession parseFrom(ByteString byteStringValue, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (ServerConfirmSession) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteStringValue, extensionRegistryLite);
    }

    public static ServerConfirmSession parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return (ServerConfirmSession) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static ServerConfirmSession parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (ServerConfirmSession) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static ServerConfirmSession parseFrom(InputStream inputStream) throws IOException {
        return (ServerConfirmSession) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ServerConfirmSession parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (ServerConfirmSession) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static ServerConfirmSession parseFrom(CodedInputStream codedInputStream) throws IOException {
        return (ServerConfirmSession) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static ServerConfirmSession parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (ServerConfirmSession) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ServerConfirmSession, Builder> implements ServerConfirmSessionOrBuilder {
        private Builder() {
            super(ServerConfirmSession.DEFAULT_INSTANCE);
        }

        public Builder clearConnectionId() {
            copyOnWrite();
            ((ServerConfirmSession) this.instance).clearConnectionId();
            return this;
        }

        @Override
        public String getConnectionId() {
            return ((ServerConfirmSession) this.instance).getConnectionId();
        }

        @Override
        public ByteString getConnectionIdBytes() {
            return ((ServerConfirmSession) this.instance).getConnectionIdBytes();
        }

        public Builder setConnectionId(String str) {
            copyOnWrite();
            ((ServerConfirmSession) this.instance).setConnectionId(str);
            return this;
        }

        public Builder setConnectionIdBytes(ByteString byteStringValue) {
            copyOnWrite();
            ((ServerConfirmSession) this.instance).setConnectionIdBytes(byteStringValue);
            return this;
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(ServerConfirmSession.class, DEFAULT_INSTANCE);
    }
}
