package ai.vallavex.avatarkit.model.driveningress.v2;

import ai.vallavex.avatarkit.model.driveningress.v1.FlameAnimation;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/**
 * Animation frames the driving service sends for one request. Field numbers are this project's
 * choice (see README).
 */
public final class ServerResponseAnimation extends GeneratedMessageLite<ServerResponseAnimation, ServerResponseAnimation.Builder> {
    public static final int REQ_ID_FIELD_NUMBER = 1;
    public static final int END_FIELD_NUMBER = 2;
    public static final int ANIMATION_FIELD_NUMBER = 3;
    public static final int AVATAR_ID_FIELD_NUMBER = 4;
    private static final ServerResponseAnimation DEFAULT_INSTANCE;
    private static volatile Parser<ServerResponseAnimation> PARSER;
    private int bitField0_;
    private String reqId_ = "";
    private boolean end_;
    private FlameAnimation animation_;
    private String avatarId_ = "";

    private ServerResponseAnimation() {
    }

    public String getReqId() {
        return this.reqId_;
    }

    public boolean getEnd() {
        return this.end_;
    }

    public boolean hasAnimation() {
        return (this.bitField0_ & 1) != 0;
    }

    public FlameAnimation getAnimation() {
        return this.animation_ == null ? FlameAnimation.getDefaultInstance() : this.animation_;
    }

    public String getAvatarId() {
        return this.avatarId_;
    }

    public static ServerResponseAnimation getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(ServerResponseAnimation prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<ServerResponseAnimation> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ServerResponseAnimation();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\u0007\u0003\u1009\u0000\u0004\u0208",
                        new Object[]{"bitField0_", "reqId_", "end_", "animation_", "avatarId_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ServerResponseAnimation> parser = PARSER;
                if (parser == null) {
                    synchronized (ServerResponseAnimation.class) {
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
        DEFAULT_INSTANCE = new ServerResponseAnimation();
        GeneratedMessageLite.registerDefaultInstance(ServerResponseAnimation.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ServerResponseAnimation, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setReqId(String value) {
            value.getClass();
            copyOnWrite();
            this.instance.reqId_ = value;
            return this;
        }

        public Builder setEnd(boolean value) {
            copyOnWrite();
            this.instance.end_ = value;
            return this;
        }

        public Builder setAnimation(FlameAnimation value) {
            value.getClass();
            copyOnWrite();
            this.instance.animation_ = value;
            this.instance.bitField0_ |= 1;
            return this;
        }

        public Builder setAvatarId(String value) {
            value.getClass();
            copyOnWrite();
            this.instance.avatarId_ = value;
            return this;
        }
    }
}
