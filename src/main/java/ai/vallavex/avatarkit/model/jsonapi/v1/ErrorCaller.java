package ai.vallavex.avatarkit.model.jsonapi.v1;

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

public final class ErrorCaller extends GeneratedMessageLite<ErrorCaller, ErrorCaller.Builder> implements ErrorCallerOrBuilder {
    private static final ErrorCaller DEFAULT_INSTANCE;
    public static final int FILE_FIELD_NUMBER = 1;
    public static final int FUNCTION_FIELD_NUMBER = 3;
    public static final int LINE_FIELD_NUMBER = 2;
    private static volatile Parser PARSER;
    private String file_ = "";
    private int line_;
    private String function_ = "";

    public static final class Builder extends GeneratedMessageLite.Builder<ErrorCaller, Builder> implements ErrorCallerOrBuilder {
        private Builder() {
            super(ErrorCaller.DEFAULT_INSTANCE);
        }

        public Builder clearFile() {
            copyOnWrite();
            ((ErrorCaller)this.instance).clearFile();
            return this;
        }

        public Builder clearFunction() {
            copyOnWrite();
            ((ErrorCaller)this.instance).clearFunction();
            return this;
        }

        public Builder clearLine() {
            copyOnWrite();
            ((ErrorCaller)this.instance).clearLine();
            return this;
        }

        @Override
        public String getFile() {
            return ((ErrorCaller)this.instance).getFile();
        }

        @Override
        public ByteString getFileBytes() {
            return ((ErrorCaller)this.instance).getFileBytes();
        }

        @Override
        public String getFunction() {
            return ((ErrorCaller)this.instance).getFunction();
        }

        @Override
        public ByteString getFunctionBytes() {
            return ((ErrorCaller)this.instance).getFunctionBytes();
        }

        @Override
        public int getLine() {
            return ((ErrorCaller)this.instance).getLine();
        }

        public Builder setFile(String str) {
            copyOnWrite();
            ((ErrorCaller)this.instance).setFile(str);
            return this;
        }

        public Builder setFileBytes(ByteString byteString) {
            copyOnWrite();
            ((ErrorCaller)this.instance).setFileBytes(byteString);
            return this;
        }

        public Builder setFunction(String str) {
            copyOnWrite();
            ((ErrorCaller)this.instance).setFunction(str);
            return this;
        }

        public Builder setFunctionBytes(ByteString byteString) {
            copyOnWrite();
            ((ErrorCaller)this.instance).setFunctionBytes(byteString);
            return this;
        }

        public Builder setLine(int i) {
            copyOnWrite();
            ((ErrorCaller)this.instance).setLine(i);
            return this;
        }
    }

    static {
        ErrorCaller errorCaller = new ErrorCaller();
        DEFAULT_INSTANCE = errorCaller;
        GeneratedMessageLite.registerDefaultInstance(ErrorCaller.class, errorCaller);
    }

    private ErrorCaller() {
    }

    private void clearFile() {
        this.file_ = getDefaultInstance().getFile();
    }

    private void clearFunction() {
        this.function_ = getDefaultInstance().getFunction();
    }

    private void clearLine() {
        this.line_ = 0;
    }

    public static ErrorCaller getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ErrorCaller parseDelimitedFrom(InputStream inputStream) throws IOException {
        return (ErrorCaller) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ErrorCaller parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (ErrorCaller) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setFile(String str) {
        str.getClass();
        this.file_ = str;
    }

    private void setFileBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.file_ = byteString.toStringUtf8();
    }

    private void setFunction(String str) {
        str.getClass();
        this.function_ = str;
    }

    private void setFunctionBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.function_ = byteString.toStringUtf8();
    }

    private void setLine(int i) {
        this.line_ = i;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object firstArg, Object secondArg) {
        Parser parser;
        switch (method.ordinal()) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                Object[] objects = new Object[3];
                objects[0] = "file_";
                objects[1] = "line_";
                objects[2] = "function_";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0003\0\0\u0001\u0003\u0003\0\0\0\u0001\u0208\u0002\u0004\u0003\u0208", objects);
            case 3:
                return new ErrorCaller();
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
        synchronized(ErrorCaller.class) {
            parser = PARSER;
            if (parser == null) {
                parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                PARSER = parser;
            }
        }
        return parser;
    }

    @Override // ai.vallavex.avatarkit.model.jsonapi.v1.ErrorCallerOrBuilder
    public String getFile() {
        return this.file_;
    }

    @Override // ai.vallavex.avatarkit.model.jsonapi.v1.ErrorCallerOrBuilder
    public ByteString getFileBytes() {
        return ByteString.copyFromUtf8(this.file_);
    }

    @Override // ai.vallavex.avatarkit.model.jsonapi.v1.ErrorCallerOrBuilder
    public String getFunction() {
        return this.function_;
    }

    @Override // ai.vallavex.avatarkit.model.jsonapi.v1.ErrorCallerOrBuilder
    public ByteString getFunctionBytes() {
        return ByteString.copyFromUtf8(this.function_);
    }

    @Override // ai.vallavex.avatarkit.model.jsonapi.v1.ErrorCallerOrBuilder
    public int getLine() {
        return this.line_;
    }

    public static Builder newBuilder(ErrorCaller errorCaller) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(errorCaller);
    }

    public static ErrorCaller parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (ErrorCaller) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static ErrorCaller parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (ErrorCaller) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static ErrorCaller parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return (ErrorCaller) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static ErrorCaller parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (ErrorCaller) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static ErrorCaller parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return (ErrorCaller) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static ErrorCaller parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (ErrorCaller) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistryLite);
    }

    public static ErrorCaller parseFrom(InputStream inputStream) throws IOException {
        return (ErrorCaller) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ErrorCaller parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (ErrorCaller) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static ErrorCaller parseFrom(CodedInputStream codedInputStream) throws IOException {
        return (ErrorCaller) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static ErrorCaller parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (ErrorCaller) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }
}
