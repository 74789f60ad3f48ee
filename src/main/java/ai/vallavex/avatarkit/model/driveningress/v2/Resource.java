package ai.vallavex.avatarkit.model.driveningress.v2;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

/**
 * A file of an avatar: its kind, its path inside the packaged avatar and its download URL.
 * Field numbers 1-3 are this project's choice (see README).
 */
public final class Resource extends GeneratedMessageLite<Resource, Resource.Builder> implements ResourceOrBuilder {
    public static final int TYPE_FIELD_NUMBER = 1;
    public static final int LOCAL_FIELD_NUMBER = 2;
    public static final int REMOTE_FIELD_NUMBER = 3;
    private static final Resource DEFAULT_INSTANCE;
    private static volatile Parser<Resource> PARSER;
    private String type_ = "";
    private String local_ = "";
    private String remote_ = "";

    private Resource() {
    }

    @Override
    public String getType() {
        return this.type_;
    }

    @Override
    public ByteString getTypeBytes() {
        return ByteString.copyFromUtf8(this.type_);
    }

    @Override
    public String getLocal() {
        return this.local_;
    }

    @Override
    public ByteString getLocalBytes() {
        return ByteString.copyFromUtf8(this.local_);
    }

    @Override
    public String getRemote() {
        return this.remote_;
    }

    @Override
    public ByteString getRemoteBytes() {
        return ByteString.copyFromUtf8(this.remote_);
    }

    public static Resource getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(Resource prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Resource parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<Resource> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Resource();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208",
                        new Object[]{"type_", "local_", "remote_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Resource> parser = PARSER;
                if (parser == null) {
                    synchronized (Resource.class) {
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
        DEFAULT_INSTANCE = new Resource();
        GeneratedMessageLite.registerDefaultInstance(Resource.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<Resource, Builder> implements ResourceOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        @Override
        public String getType() {
            return this.instance.getType();
        }

        @Override
        public ByteString getTypeBytes() {
            return this.instance.getTypeBytes();
        }

        public Builder setType(String value) {
            value.getClass();
            copyOnWrite();
            this.instance.type_ = value;
            return this;
        }

        @Override
        public String getLocal() {
            return this.instance.getLocal();
        }

        @Override
        public ByteString getLocalBytes() {
            return this.instance.getLocalBytes();
        }

        public Builder setLocal(String value) {
            value.getClass();
            copyOnWrite();
            this.instance.local_ = value;
            return this;
        }

        @Override
        public String getRemote() {
            return this.instance.getRemote();
        }

        @Override
        public ByteString getRemoteBytes() {
            return this.instance.getRemoteBytes();
        }

        public Builder setRemote(String value) {
            value.getClass();
            copyOnWrite();
            this.instance.remote_ = value;
            return this;
        }
    }
}
