package ai.vallavex.avatarkit.model.platform.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/**
 * A stored asset of the platform.
 * No file reads a field of it, so it declares none; what it carries on the wire is kept as unknown fields.
 */
public final class Asset extends GeneratedMessageLite<Asset, Asset.Builder> implements AssetOrBuilder {

    private static final Asset DEFAULT_INSTANCE;
    private static volatile Parser<Asset> PARSER;

    private Asset() {
    }


    public static Asset getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(Asset prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<Asset> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Asset();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000",
                        null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Asset> parser = PARSER;
                if (parser == null) {
                    synchronized (Asset.class) {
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
        DEFAULT_INSTANCE = new Asset();
        GeneratedMessageLite.registerDefaultInstance(Asset.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<Asset, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
