package ai.vallavex.avatarkit.model.platform.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/**
 * A group of assets of the platform.
 * No file reads a field of it, so it declares none; what it carries on the wire is kept as unknown fields.
 */
public final class AssetGroup extends GeneratedMessageLite<AssetGroup, AssetGroup.Builder> implements AssetGroupOrBuilder {

    private static final AssetGroup DEFAULT_INSTANCE;
    private static volatile Parser<AssetGroup> PARSER;

    private AssetGroup() {
    }


    public static AssetGroup getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(AssetGroup prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<AssetGroup> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AssetGroup();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000",
                        null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<AssetGroup> parser = PARSER;
                if (parser == null) {
                    synchronized (AssetGroup.class) {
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
        DEFAULT_INSTANCE = new AssetGroup();
        GeneratedMessageLite.registerDefaultInstance(AssetGroup.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<AssetGroup, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
