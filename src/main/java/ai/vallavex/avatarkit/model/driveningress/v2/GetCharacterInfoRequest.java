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

/** Request message for GetCharacterInfo. */
public final class GetCharacterInfoRequest extends GeneratedMessageLite<GetCharacterInfoRequest, GetCharacterInfoRequest.Builder> implements GetCharacterInfoRequestOrBuilder {
    private static final GetCharacterInfoRequest DEFAULT_INSTANCE;

    public static final int CHARACTER_ID_FIELD_NUMBER = 1;
    private String characterId_ = "";

    private GetCharacterInfoRequest() {
    }

    public static GetCharacterInfoRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public String getCharacterId() {
        return characterId_;
    }

    @Override
    public ByteString getCharacterIdBytes() {
        return ByteString.copyFromUtf8(characterId_);
    }

    private void setCharacterId(String value) {
        value.getClass();
        characterId_ = value;
    }

    private void clearCharacterId() {
        characterId_ = getDefaultInstance().getCharacterId();
    }

    private void setCharacterIdBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        characterId_ = value.toStringUtf8();
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(GetCharacterInfoRequest prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static GetCharacterInfoRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetCharacterInfoRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetCharacterInfoRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetCharacterInfoRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetCharacterInfoRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetCharacterInfoRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetCharacterInfoRequest parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GetCharacterInfoRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GetCharacterInfoRequest parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static GetCharacterInfoRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GetCharacterInfoRequest parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GetCharacterInfoRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Parser<GetCharacterInfoRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<GetCharacterInfoRequest, Builder> implements GetCharacterInfoRequestOrBuilder {
        private Builder() {
            super(GetCharacterInfoRequest.DEFAULT_INSTANCE);
        }

        @Override
        public String getCharacterId() {
            return ((GetCharacterInfoRequest) instance).getCharacterId();
        }

        @Override
        public ByteString getCharacterIdBytes() {
            return ((GetCharacterInfoRequest) instance).getCharacterIdBytes();
        }

        public Builder setCharacterId(String value) {
            copyOnWrite();
            ((GetCharacterInfoRequest) instance).setCharacterId(value);
            return this;
        }

        public Builder clearCharacterId() {
            copyOnWrite();
            ((GetCharacterInfoRequest) instance).clearCharacterId();
            return this;
        }

        public Builder setCharacterIdBytes(ByteString value) {
            copyOnWrite();
            ((GetCharacterInfoRequest) instance).setCharacterIdBytes(value);
            return this;
        }
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new GetCharacterInfoRequest();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                    "characterId_",
                };
                String info =
                    "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<GetCharacterInfoRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (GetCharacterInfoRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<GetCharacterInfoRequest>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return Byte.valueOf((byte) 1);
            }
            default: {
                break;
            }
        }
        throw null;
    }

    static {
        DEFAULT_INSTANCE = new GetCharacterInfoRequest();
        GeneratedMessageLite.registerDefaultInstance(GetCharacterInfoRequest.class, DEFAULT_INSTANCE);
    }

    private static volatile Parser<GetCharacterInfoRequest> PARSER;

}
