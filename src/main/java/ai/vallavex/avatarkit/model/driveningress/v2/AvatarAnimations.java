package ai.vallavex.avatarkit.model.driveningress.v2;

import java.nio.ByteBuffer;

public final class AvatarAnimations extends
    com.google.protobuf.GeneratedMessageLite<
        AvatarAnimations, AvatarAnimations.Builder> implements
    AvatarAnimationsOrBuilder {
  private AvatarAnimations() {
    customAnimations_ = emptyProtobufList();
  }
  private int bitField0_;
  public static final int FRAME_IDLE_FIELD_NUMBER = 1;
  private ai.vallavex.avatarkit.model.driveningress.v2.ResourceHolder frameIdle_;
  @java.lang.Override
  public boolean hasFrameIdle() {
    return ((bitField0_ & 0x00000001) != 0);
  }
  @java.lang.Override
  public ai.vallavex.avatarkit.model.driveningress.v2.ResourceHolder getFrameIdle() {
    return frameIdle_ == null ? ai.vallavex.avatarkit.model.driveningress.v2.ResourceHolder.getDefaultInstance() : frameIdle_;
  }
  private void setFrameIdle(ai.vallavex.avatarkit.model.driveningress.v2.ResourceHolder value) {
    value.getClass();
    frameIdle_ = value;
    bitField0_ |= 0x00000001;
    }
  @SuppressWarnings("ReferenceEquality")
  private void mergeFrameIdle(ai.vallavex.avatarkit.model.driveningress.v2.ResourceHolder value) {
    value.getClass();
    if (frameIdle_ != null &&
        frameIdle_ != ai.vallavex.avatarkit.model.driveningress.v2.ResourceHolder.getDefaultInstance()) {
      frameIdle_ =
        ai.vallavex.avatarkit.model.driveningress.v2.ResourceHolder.newBuilder(frameIdle_).mergeFrom(value).buildPartial();
    } else {
      frameIdle_ = value;
    }
    bitField0_ |= 0x00000001;
  }
  private void clearFrameIdle() {  frameIdle_ = null;
    bitField0_ = (bitField0_ & ~0x00000001);
  }

  public static final int FRAME_FALLBACK_FIELD_NUMBER = 2;
  private ai.vallavex.avatarkit.model.driveningress.v2.ResourceHolder frameFallback_;
  @java.lang.Override
  public boolean hasFrameFallback() {
    return ((bitField0_ & 0x00000002) != 0);
  }
  @java.lang.Override
  public ai.vallavex.avatarkit.model.driveningress.v2.ResourceHolder getFrameFallback() {
    return frameFallback_ == null ? ai.vallavex.avatarkit.model.driveningress.v2.ResourceHolder.getDefaultInstance() : frameFallback_;
  }
  private void setFrameFallback(ai.vallavex.avatarkit.model.driveningress.v2.ResourceHolder value) {
    value.getClass();
    frameFallback_ = value;
    bitField0_ |= 0x00000002;
    }
  @SuppressWarnings("ReferenceEquality")
  private void mergeFrameFallback(ai.vallavex.avatarkit.model.driveningress.v2.ResourceHolder value) {
    value.getClass();
    if (frameFallback_ != null &&
        frameFallback_ != ai.vallavex.avatarkit.model.driveningress.v2.ResourceHolder.getDefaultInstance()) {
      frameFallback_ =
        ai.vallavex.avatarkit.model.driveningress.v2.ResourceHolder.newBuilder(frameFallback_).mergeFrom(value).buildPartial();
    } else {
      frameFallback_ = value;
    }
    bitField0_ |= 0x00000002;
  }
  private void clearFrameFallback() {  frameFallback_ = null;
    bitField0_ = (bitField0_ & ~0x00000002);
  }

  public static final int CUSTOM_ANIMATIONS_FIELD_NUMBER = 3;
  private com.google.protobuf.Internal.ProtobufList<ai.vallavex.avatarkit.model.driveningress.v2.AvatarCustomAnimation> customAnimations_;
  @java.lang.Override
  public java.util.List<ai.vallavex.avatarkit.model.driveningress.v2.AvatarCustomAnimation> getCustomAnimationsList() {
    return customAnimations_;
  }
  public java.util.List<? extends ai.vallavex.avatarkit.model.driveningress.v2.AvatarCustomAnimationOrBuilder> 
      getCustomAnimationsOrBuilderList() {
    return customAnimations_;
  }
  @java.lang.Override
  public int getCustomAnimationsCount() {
    return customAnimations_.size();
  }
  @java.lang.Override
  public ai.vallavex.avatarkit.model.driveningress.v2.AvatarCustomAnimation getCustomAnimations(int index) {
    return customAnimations_.get(index);
  }
  public ai.vallavex.avatarkit.model.driveningress.v2.AvatarCustomAnimationOrBuilder getCustomAnimationsOrBuilder(
      int index) {
    return customAnimations_.get(index);
  }
  private void ensureCustomAnimationsIsMutable() {
    com.google.protobuf.Internal.ProtobufList<ai.vallavex.avatarkit.model.driveningress.v2.AvatarCustomAnimation> tmp = customAnimations_;
    if (!tmp.isModifiable()) {
      customAnimations_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
     }
  }

  private void setCustomAnimations(
      int index, ai.vallavex.avatarkit.model.driveningress.v2.AvatarCustomAnimation value) {
    value.getClass();
    ensureCustomAnimationsIsMutable();
    customAnimations_.set(index, value);
  }
  private void addCustomAnimations(ai.vallavex.avatarkit.model.driveningress.v2.AvatarCustomAnimation value) {
    value.getClass();
    ensureCustomAnimationsIsMutable();
    customAnimations_.add(value);
  }
  private void addCustomAnimations(
      int index, ai.vallavex.avatarkit.model.driveningress.v2.AvatarCustomAnimation value) {
    value.getClass();
    ensureCustomAnimationsIsMutable();
    customAnimations_.add(index, value);
  }
  private void addAllCustomAnimations(
      Iterable<? extends ai.vallavex.avatarkit.model.driveningress.v2.AvatarCustomAnimation> values) {
    ensureCustomAnimationsIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, customAnimations_);
  }
  private void clearCustomAnimations() {
    customAnimations_ = emptyProtobufList();
  }
  private void removeCustomAnimations(int index) {
    ensureCustomAnimationsIsMutable();
    customAnimations_.remove(index);
  }

  public static ai.vallavex.avatarkit.model.driveningress.v2.AvatarAnimations parseFrom(
      ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static ai.vallavex.avatarkit.model.driveningress.v2.AvatarAnimations parseFrom(
      ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ai.vallavex.avatarkit.model.driveningress.v2.AvatarAnimations parseFrom(com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static ai.vallavex.avatarkit.model.driveningress.v2.AvatarAnimations parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ai.vallavex.avatarkit.model.driveningress.v2.AvatarAnimations parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static ai.vallavex.avatarkit.model.driveningress.v2.AvatarAnimations parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ai.vallavex.avatarkit.model.driveningress.v2.AvatarAnimations parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static ai.vallavex.avatarkit.model.driveningress.v2.AvatarAnimations parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ai.vallavex.avatarkit.model.driveningress.v2.AvatarAnimations parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static ai.vallavex.avatarkit.model.driveningress.v2.AvatarAnimations parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ai.vallavex.avatarkit.model.driveningress.v2.AvatarAnimations parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static ai.vallavex.avatarkit.model.driveningress.v2.AvatarAnimations parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(ai.vallavex.avatarkit.model.driveningress.v2.AvatarAnimations prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        ai.vallavex.avatarkit.model.driveningress.v2.AvatarAnimations, Builder> implements
      ai.vallavex.avatarkit.model.driveningress.v2.AvatarAnimationsOrBuilder {
    // Construct using AvatarAnimations.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    @java.lang.Override
    public boolean hasFrameIdle() {
      return instance.hasFrameIdle();
    }
    @java.lang.Override
    public ai.vallavex.avatarkit.model.driveningress.v2.ResourceHolder getFrameIdle() {
      return instance.getFrameIdle();
    }
    public Builder setFrameIdle(ai.vallavex.avatarkit.model.driveningress.v2.ResourceHolder value) {
      copyOnWrite();
      instance.setFrameIdle(value);
      return this;
    }
    public Builder setFrameIdle(
        ai.vallavex.avatarkit.model.driveningress.v2.ResourceHolder.Builder builderForValue) {
      copyOnWrite();
      instance.setFrameIdle(builderForValue.build());
      return this;
    }
    public Builder mergeFrameIdle(ai.vallavex.avatarkit.model.driveningress.v2.ResourceHolder value) {
      copyOnWrite();
      instance.mergeFrameIdle(value);
      return this;
    }
    public Builder clearFrameIdle() {  copyOnWrite();
      instance.clearFrameIdle();
      return this;
    }

    @java.lang.Override
    public boolean hasFrameFallback() {
      return instance.hasFrameFallback();
    }
    @java.lang.Override
    public ai.vallavex.avatarkit.model.driveningress.v2.ResourceHolder getFrameFallback() {
      return instance.getFrameFallback();
    }
    public Builder setFrameFallback(ai.vallavex.avatarkit.model.driveningress.v2.ResourceHolder value) {
      copyOnWrite();
      instance.setFrameFallback(value);
      return this;
    }
    public Builder setFrameFallback(
        ai.vallavex.avatarkit.model.driveningress.v2.ResourceHolder.Builder builderForValue) {
      copyOnWrite();
      instance.setFrameFallback(builderForValue.build());
      return this;
    }
    public Builder mergeFrameFallback(ai.vallavex.avatarkit.model.driveningress.v2.ResourceHolder value) {
      copyOnWrite();
      instance.mergeFrameFallback(value);
      return this;
    }
    public Builder clearFrameFallback() {  copyOnWrite();
      instance.clearFrameFallback();
      return this;
    }

    @java.lang.Override
    public java.util.List<ai.vallavex.avatarkit.model.driveningress.v2.AvatarCustomAnimation> getCustomAnimationsList() {
      return java.util.Collections.unmodifiableList(
          instance.getCustomAnimationsList());
    }
    @java.lang.Override
    public int getCustomAnimationsCount() {
      return instance.getCustomAnimationsCount();
    }
    @java.lang.Override
    public ai.vallavex.avatarkit.model.driveningress.v2.AvatarCustomAnimation getCustomAnimations(int index) {
      return instance.getCustomAnimations(index);
    }
    public Builder setCustomAnimations(
        int index, ai.vallavex.avatarkit.model.driveningress.v2.AvatarCustomAnimation value) {
      copyOnWrite();
      instance.setCustomAnimations(index, value);
      return this;
    }
    public Builder setCustomAnimations(
        int index, ai.vallavex.avatarkit.model.driveningress.v2.AvatarCustomAnimation.Builder builderForValue) {
      copyOnWrite();
      instance.setCustomAnimations(index,
          builderForValue.build());
      return this;
    }
    public Builder addCustomAnimations(ai.vallavex.avatarkit.model.driveningress.v2.AvatarCustomAnimation value) {
      copyOnWrite();
      instance.addCustomAnimations(value);
      return this;
    }
    public Builder addCustomAnimations(
        int index, ai.vallavex.avatarkit.model.driveningress.v2.AvatarCustomAnimation value) {
      copyOnWrite();
      instance.addCustomAnimations(index, value);
      return this;
    }
    public Builder addCustomAnimations(
        ai.vallavex.avatarkit.model.driveningress.v2.AvatarCustomAnimation.Builder builderForValue) {
      copyOnWrite();
      instance.addCustomAnimations(builderForValue.build());
      return this;
    }
    public Builder addCustomAnimations(
        int index, ai.vallavex.avatarkit.model.driveningress.v2.AvatarCustomAnimation.Builder builderForValue) {
      copyOnWrite();
      instance.addCustomAnimations(index,
          builderForValue.build());
      return this;
    }
    public Builder addAllCustomAnimations(
        Iterable<? extends ai.vallavex.avatarkit.model.driveningress.v2.AvatarCustomAnimation> values) {
      copyOnWrite();
      instance.addAllCustomAnimations(values);
      return this;
    }
    public Builder clearCustomAnimations() {
      copyOnWrite();
      instance.clearCustomAnimations();
      return this;
    }
    public Builder removeCustomAnimations(int index) {
      copyOnWrite();
      instance.removeCustomAnimations(index);
      return this;
    }
  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  public final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ai.vallavex.avatarkit.model.driveningress.v2.AvatarAnimations();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "bitField0_",
            "frameIdle_",
            "frameFallback_",
            "customAnimations_",
            ai.vallavex.avatarkit.model.driveningress.v2.AvatarCustomAnimation.class,
          };
          java.lang.String info =
              "\u0000\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0001\u0000\u0001\u1009\u0000" +
              "\u0002\u1009\u0001\u0003\u001b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<ai.vallavex.avatarkit.model.driveningress.v2.AvatarAnimations> parser = PARSER;
        if (parser == null) {
          synchronized (ai.vallavex.avatarkit.model.driveningress.v2.AvatarAnimations.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      return (byte) 1;
    }
    }
    throw null;
  }


  private static final ai.vallavex.avatarkit.model.driveningress.v2.AvatarAnimations DEFAULT_INSTANCE;
  static {
    AvatarAnimations defaultInstance = new AvatarAnimations();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      AvatarAnimations.class, defaultInstance);
  }

  public static ai.vallavex.avatarkit.model.driveningress.v2.AvatarAnimations getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<ai.vallavex.avatarkit.model.driveningress.v2.AvatarAnimations> PARSER;

  public static com.google.protobuf.Parser<ai.vallavex.avatarkit.model.driveningress.v2.AvatarAnimations> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
