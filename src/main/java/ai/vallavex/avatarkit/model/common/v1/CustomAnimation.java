package ai.vallavex.avatarkit.model.common.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/**
 * A custom animation of a character or asset group.
 * No file reads a field of it, so it declares none; what it carries on the wire is kept as unknown fields.
 */
public final class CustomAnimation extends GeneratedMessageLite<CustomAnimation, CustomAnimation.Builder> implements CustomAnimationOrBuilder {

    private static final CustomAnimation DEFAULT_INSTANCE;
    private static volatile Parser<CustomAnimation> PARSER;

    private CustomAnimation() {
    }


    public static CustomAnimation getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(CustomAnimation prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<CustomAnimation> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new CustomAnimation();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000",
                        null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<CustomAnimation> parser = PARSER;
                if (parser == null) {
                    synchronized (CustomAnimation.class) {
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
        DEFAULT_INSTANCE = new CustomAnimation();
        GeneratedMessageLite.registerDefaultInstance(CustomAnimation.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<CustomAnimation, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
