package ai.vallavex.avatarkit.model.jsonapi.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/**
 * A JSON:API error object of a Response.
 * No file reads a field of it, so it declares none; what it carries on the wire is kept as unknown fields.
 */
public final class ErrorObject extends GeneratedMessageLite<ErrorObject, ErrorObject.Builder> implements ErrorObjectOrBuilder {

    private static final ErrorObject DEFAULT_INSTANCE;
    private static volatile Parser<ErrorObject> PARSER;

    private ErrorObject() {
    }


    public static ErrorObject getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(ErrorObject prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<ErrorObject> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ErrorObject();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000",
                        null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ErrorObject> parser = PARSER;
                if (parser == null) {
                    synchronized (ErrorObject.class) {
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
        DEFAULT_INSTANCE = new ErrorObject();
        GeneratedMessageLite.registerDefaultInstance(ErrorObject.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ErrorObject, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
