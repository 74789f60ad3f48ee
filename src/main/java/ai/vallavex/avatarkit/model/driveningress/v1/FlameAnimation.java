package ai.vallavex.avatarkit.model.driveningress.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;

import java.util.List;

/**
 * Animation frames of the FLAME head model, as the driving service sends them (v1
 * ServerResponseAnimationData, v2 ServerResponseAnimation). Field numbers are this project's
 * choice (see README).
 */
public final class FlameAnimation extends GeneratedMessageLite<FlameAnimation, FlameAnimation.Builder> {
    public static final int KEYFRAMES_FIELD_NUMBER = 1;
    private static final FlameAnimation DEFAULT_INSTANCE;
    private static volatile Parser<FlameAnimation> PARSER;
    private Internal.ProtobufList<Keyframe> keyframes_ = emptyProtobufList();

    private FlameAnimation() {
    }

    public List<Keyframe> getKeyframesList() {
        return this.keyframes_;
    }

    public int getKeyframesCount() {
        return this.keyframes_.size();
    }

    public Keyframe getKeyframes(int index) {
        return this.keyframes_.get(index);
    }

    public static FlameAnimation getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(FlameAnimation prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<FlameAnimation> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new FlameAnimation();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b",
                        new Object[]{"keyframes_", Keyframe.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<FlameAnimation> parser = PARSER;
                if (parser == null) {
                    synchronized (FlameAnimation.class) {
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
        DEFAULT_INSTANCE = new FlameAnimation();
        GeneratedMessageLite.registerDefaultInstance(FlameAnimation.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<FlameAnimation, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public List<Keyframe> getKeyframesList() {
            return java.util.Collections.unmodifiableList(this.instance.getKeyframesList());
        }

        public Builder addKeyframes(Keyframe value) {
            value.getClass();
            copyOnWrite();
            if (!this.instance.keyframes_.isModifiable()) {
                this.instance.keyframes_ = mutableCopy(this.instance.keyframes_);
            }
            this.instance.keyframes_.add(value);
            return this;
        }
    }

    /** One frame: FLAME expression coefficients and head, neck, jaw, eye and eyelid poses. */
    public static final class Keyframe extends GeneratedMessageLite<Keyframe, Keyframe.Builder> {
        public static final int EXPRESSION_FIELD_NUMBER = 1;
        public static final int ROTATION_FIELD_NUMBER = 2;
        public static final int TRANSLATION_FIELD_NUMBER = 3;
        public static final int NECK_POSE_FIELD_NUMBER = 4;
        public static final int JAW_POSE_FIELD_NUMBER = 5;
        public static final int EYE_POSE_FIELD_NUMBER = 6;
        public static final int EYE_LID_FIELD_NUMBER = 7;
        private static final Keyframe DEFAULT_INSTANCE;
        private static volatile Parser<Keyframe> PARSER;
        private Internal.FloatList expression_ = emptyFloatList();
        private Internal.FloatList rotation_ = emptyFloatList();
        private Internal.FloatList translation_ = emptyFloatList();
        private Internal.FloatList neckPose_ = emptyFloatList();
        private Internal.FloatList jawPose_ = emptyFloatList();
        private Internal.FloatList eyePose_ = emptyFloatList();
        private Internal.FloatList eyeLid_ = emptyFloatList();

        private Keyframe() {
        }

        public List<Float> getExpressionList() {
            return this.expression_;
        }

        public List<Float> getRotationList() {
            return this.rotation_;
        }

        public List<Float> getTranslationList() {
            return this.translation_;
        }

        public List<Float> getNeckPoseList() {
            return this.neckPose_;
        }

        public List<Float> getJawPoseList() {
            return this.jawPose_;
        }

        public List<Float> getEyePoseList() {
            return this.eyePose_;
        }

        public List<Float> getEyeLidList() {
            return this.eyeLid_;
        }

        public static Keyframe getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Parser<Keyframe> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new Keyframe();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0007\u0000\u0001$\u0002$\u0003$\u0004$\u0005$\u0006$\u0007$",
                            new Object[]{"expression_", "rotation_", "translation_", "neckPose_", "jawPose_", "eyePose_", "eyeLid_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<Keyframe> parser = PARSER;
                    if (parser == null) {
                        synchronized (Keyframe.class) {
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
            DEFAULT_INSTANCE = new Keyframe();
            GeneratedMessageLite.registerDefaultInstance(Keyframe.class, DEFAULT_INSTANCE);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<Keyframe, Builder> {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            public Builder addAllExpression(Iterable<Float> values) {
                copyOnWrite();
                this.instance.expression_ = addAll(this.instance.expression_, values);
                return this;
            }

            public Builder addAllRotation(Iterable<Float> values) {
                copyOnWrite();
                this.instance.rotation_ = addAll(this.instance.rotation_, values);
                return this;
            }

            public Builder addAllTranslation(Iterable<Float> values) {
                copyOnWrite();
                this.instance.translation_ = addAll(this.instance.translation_, values);
                return this;
            }

            public Builder addAllNeckPose(Iterable<Float> values) {
                copyOnWrite();
                this.instance.neckPose_ = addAll(this.instance.neckPose_, values);
                return this;
            }

            public Builder addAllJawPose(Iterable<Float> values) {
                copyOnWrite();
                this.instance.jawPose_ = addAll(this.instance.jawPose_, values);
                return this;
            }

            public Builder addAllEyePose(Iterable<Float> values) {
                copyOnWrite();
                this.instance.eyePose_ = addAll(this.instance.eyePose_, values);
                return this;
            }

            public Builder addAllEyeLid(Iterable<Float> values) {
                copyOnWrite();
                this.instance.eyeLid_ = addAll(this.instance.eyeLid_, values);
                return this;
            }

            // Appends to a writable copy of the list, as the generated ensure...IsMutable does.
            private static Internal.FloatList addAll(Internal.FloatList list, Iterable<Float> values) {
                Internal.FloatList mutable = list.isModifiable() ? list : mutableCopy(list);
                for (Float value : values) {
                    mutable.addFloat(value);
                }
                return mutable;
            }
        }
    }
}
