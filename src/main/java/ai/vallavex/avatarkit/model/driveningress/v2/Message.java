package ai.vallavex.avatarkit.model.driveningress.v2;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

/**
 * One WebSocket frame of the driving service: its type and, in the oneof data, the message of
 * that type. Field numbers are this project's choice (see README).
 */
public final class Message extends GeneratedMessageLite<Message, Message.Builder> {
    public static final int TYPE_FIELD_NUMBER = 1;
    public static final int CLIENT_AUDIO_INPUT_FIELD_NUMBER = 2;
    public static final int CLIENT_CONFIGURE_SESSION_FIELD_NUMBER = 3;
    public static final int SERVER_CONFIRM_SESSION_FIELD_NUMBER = 4;
    public static final int SERVER_RESPONSE_ANIMATION_FIELD_NUMBER = 5;
    public static final int SERVER_ERROR_FIELD_NUMBER = 6;
    private static final Message DEFAULT_INSTANCE;
    private static volatile Parser<Message> PARSER;
    private int dataCase_ = 0;
    private Object data_;
    private int type_;

    private Message() {
    }

    /** Which message the oneof data holds; the numbers are those of its fields. */
    public enum DataCase {
        CLIENT_AUDIO_INPUT(2),
        CLIENT_CONFIGURE_SESSION(3),
        SERVER_CONFIRM_SESSION(4),
        SERVER_RESPONSE_ANIMATION(5),
        SERVER_ERROR(6),
        DATA_NOT_SET(0);

        private final int value;

        DataCase(int value) {
            this.value = value;
        }

        public static DataCase forNumber(int value) {
            for (DataCase c : values()) {
                if (c.value == value) {
                    return c;
                }
            }
            return null;
        }

        public int getNumber() {
            return this.value;
        }
    }

    public DataCase getDataCase() {
        return DataCase.forNumber(this.dataCase_);
    }

    public int getTypeValue() {
        return this.type_;
    }

    public MessageType getType() {
        MessageType result = MessageType.forNumber(this.type_);
        return result == null ? MessageType.UNRECOGNIZED : result;
    }

    // The oneof's message when it holds the given case, else the default instance.
    @SuppressWarnings("unchecked")
    private <T> T data(int dataCase, T defaultInstance) {
        return this.dataCase_ == dataCase ? (T) this.data_ : defaultInstance;
    }

    public boolean hasClientAudioInput() {
        return this.dataCase_ == 2;
    }

    public ClientAudioInput getClientAudioInput() {
        return data(2, ClientAudioInput.getDefaultInstance());
    }

    public boolean hasClientConfigureSession() {
        return this.dataCase_ == 3;
    }

    public ClientConfigureSession getClientConfigureSession() {
        return data(3, ClientConfigureSession.getDefaultInstance());
    }

    public boolean hasServerConfirmSession() {
        return this.dataCase_ == 4;
    }

    public ServerConfirmSession getServerConfirmSession() {
        return data(4, ServerConfirmSession.getDefaultInstance());
    }

    public boolean hasServerResponseAnimation() {
        return this.dataCase_ == 5;
    }

    public ServerResponseAnimation getServerResponseAnimation() {
        return data(5, ServerResponseAnimation.getDefaultInstance());
    }

    public boolean hasServerError() {
        return this.dataCase_ == 6;
    }

    public ServerError getServerError() {
        return data(6, ServerError.getDefaultInstance());
    }

    public static Message getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Message parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<Message> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Message();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0006\u0001\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\f\u0002<\u0000\u0003<\u0000\u0004<\u0000\u0005<\u0000\u0006<\u0000",
                        new Object[]{"data_", "dataCase_", "type_", ClientAudioInput.class, ClientConfigureSession.class,
                                ServerConfirmSession.class, ServerResponseAnimation.class, ServerError.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Message> parser = PARSER;
                if (parser == null) {
                    synchronized (Message.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            default:
                return null;
        }
    }

    static {
        DEFAULT_INSTANCE = new Message();
        GeneratedMessageLite.registerDefaultInstance(Message.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<Message, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setType(MessageType value) {
            copyOnWrite();
            this.instance.type_ = value.getNumber();
            return this;
        }

        // Puts the message into the oneof data, replacing whatever case it held.
        private Builder setData(int dataCase, Object value) {
            value.getClass();
            copyOnWrite();
            this.instance.data_ = value;
            this.instance.dataCase_ = dataCase;
            return this;
        }

        public Builder setClientAudioInput(ClientAudioInput value) {
            return setData(2, value);
        }

        public Builder setClientConfigureSession(ClientConfigureSession value) {
            return setData(3, value);
        }

        public Builder setServerConfirmSession(ServerConfirmSession value) {
            return setData(4, value);
        }

        public Builder setServerResponseAnimation(ServerResponseAnimation value) {
            return setData(5, value);
        }

        public Builder setServerError(ServerError value) {
            return setData(6, value);
        }
    }
}
