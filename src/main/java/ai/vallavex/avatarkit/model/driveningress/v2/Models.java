package ai.vallavex.avatarkit.model.driveningress.v2;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/**
 * The model set of a {@link CharacterAsset}. No file reads a field of it, so it declares none;
 * what it carries on the wire is kept as unknown fields.
 */
public final class Models extends GeneratedMessageLite<Models, Models.Builder> {
    private static final Models DEFAULT_INSTANCE;
    private static volatile Parser<Models> PARSER;

    private Models() {
    }

    public static Models getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(Models prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<Models> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Models();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Models> parser = PARSER;
                if (parser == null) {
                    synchronized (Models.class) {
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
        DEFAULT_INSTANCE = new Models();
        GeneratedMessageLite.registerDefaultInstance(Models.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<Models, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
