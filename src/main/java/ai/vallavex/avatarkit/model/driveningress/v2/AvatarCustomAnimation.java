package ai.vallavex.avatarkit.model.driveningress.v2;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class AvatarCustomAnimation extends GeneratedMessageLite<AvatarCustomAnimation, AvatarCustomAnimation.Builder>
    implements AvatarCustomAnimationOrBuilder {
  private AvatarCustomAnimation() {
  }
  private int bitField0_;
  public static final int NAME_FIELD_NUMBER = 1;
  private String name_ = "";
  /**
   * <pre>
   * The name of the animation.
   * </pre>
   *
   * <code>string name = 1;</code>
   * @return The name.
   */
  @Override
  public String getName() {
    return name_;
  }
  /**
   * <pre>
   * The name of the animation.
   * </pre>
   *
   * <code>string name = 1;</code>
   * @return The bytes for name.
   */
  @Override
  public ByteString getNameBytes() {
    return ByteString.copyFromUtf8(name_);
  }
  /**
   * <pre>
   * The name of the animation.
   * </pre>
   *
   * <code>string name = 1;</code>
   * @param value The name to set.
   */
  private void setName(
      String value) {
    value.getClass();
  
    name_ = value;
  }
  /**
   * <pre>
   * The name of the animation.
   * </pre>
   *
   * <code>string name = 1;</code>
   */
  private void clearName() {
    
    name_ = getDefaultInstance().getName();
  }
  /**
   * <pre>
   * The name of the animation.
   * </pre>
   *
   * <code>string name = 1;</code>
   * @param value The bytes for name to set.
   */
  private void setNameBytes(
      ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    name_ = value.toStringUtf8();
  }

  public static final int RESOURCE_FIELD_NUMBER = 5;
  private Resource resource_;
  /**
   * <pre>
   * The animation's resource.
   * </pre>
   *
   * <code>.Resource resource = 5;</code>
   */
  @Override
  public boolean hasResource() {
    return ((bitField0_ & 1) != 0);
  }
  /**
   * <pre>
   * The animation's resource.
   * </pre>
   *
   * <code>.Resource resource = 5;</code>
   */
  @Override
  public Resource getResource() {
    return resource_ == null ? Resource.getDefaultInstance() : resource_;
  }
  /**
   * <pre>
   * The animation's resource.
   * </pre>
   *
   * <code>.Resource resource = 5;</code>
   */
  private void setResource(Resource value) {
    value.getClass();
  resource_ = value;
    bitField0_ |= 1;
  
    }
  /**
   * <pre>
   * The animation's resource.
   * </pre>
   *
   * <code>.Resource resource = 5;</code>
   */
  @SuppressWarnings("ReferenceEquality")
  private void mergeResource(Resource value) {
    value.getClass();
  if (resource_ != null &&
        resource_ != Resource.getDefaultInstance()) {
      resource_ =
        Resource.newBuilder(resource_).mergeFrom(value).buildPartial();
    } else {
      resource_ = value;
    }
    bitField0_ |= 1;
  }
  /**
   * <pre>
   * The animation's resource.
   * </pre>
   *
   * <code>.Resource resource = 5;</code>
   */
  private void clearResource() {  resource_ = null;
    bitField0_ = (bitField0_ & ~1);
  }


  public static ai.vallavex.avatarkit.model.driveningress.v2.AvatarCustomAnimation parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static ai.vallavex.avatarkit.model.driveningress.v2.AvatarCustomAnimation parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ai.vallavex.avatarkit.model.driveningress.v2.AvatarCustomAnimation parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ai.vallavex.avatarkit.model.driveningress.v2.AvatarCustomAnimation parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ai.vallavex.avatarkit.model.driveningress.v2.AvatarCustomAnimation parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ai.vallavex.avatarkit.model.driveningress.v2.AvatarCustomAnimation parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ai.vallavex.avatarkit.model.driveningress.v2.AvatarCustomAnimation parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static ai.vallavex.avatarkit.model.driveningress.v2.AvatarCustomAnimation parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ai.vallavex.avatarkit.model.driveningress.v2.AvatarCustomAnimation parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static ai.vallavex.avatarkit.model.driveningress.v2.AvatarCustomAnimation parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ai.vallavex.avatarkit.model.driveningress.v2.AvatarCustomAnimation parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static ai.vallavex.avatarkit.model.driveningress.v2.AvatarCustomAnimation parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(ai.vallavex.avatarkit.model.driveningress.v2.AvatarCustomAnimation prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code AvatarCustomAnimation}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<AvatarCustomAnimation, AvatarCustomAnimation.Builder>
      implements
      // @@protoc_insertion_point(builder_implements:AvatarCustomAnimation)
      ai.vallavex.avatarkit.model.driveningress.v2.AvatarCustomAnimationOrBuilder {
    // Construct using ai.vallavex.avatarkit.model.driveningress.v2.AvatarCustomAnimation.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     * The name of the animation.
     * </pre>
     *
     * <code>string name = 1;</code>
     * @return The name.
     */
    @Override
    public String getName() {
      return instance.getName();
    }
    /**
     * <pre>
     * The name of the animation.
     * </pre>
     *
     * <code>string name = 1;</code>
     * @return The bytes for name.
     */
    @Override
    public ByteString
        getNameBytes() {
      return instance.getNameBytes();
    }
    /**
     * <pre>
     * The name of the animation.
     * </pre>
     *
     * <code>string name = 1;</code>
     * @param value The name to set.
     */
    public Builder setName(
        String value) {
      copyOnWrite();
      instance.setName(value);
      return this;
    }
    /**
     * <pre>
     * The name of the animation.
     * </pre>
     *
     * <code>string name = 1;</code>
     */
    public Builder clearName() {  copyOnWrite();
      instance.clearName();
      return this;
    }
    /**
     * <pre>
     * The name of the animation.
     * </pre>
     *
     * <code>string name = 1;</code>
     * @param value The bytes for name to set.
     */
    public Builder setNameBytes(
        ByteString value) {
      copyOnWrite();
      instance.setNameBytes(value);
      return this;
    }

    /**
     * <pre>
     * The animation's resource.
     * </pre>
     *
     * <code>.Resource resource = 5;</code>
     */
    @Override
    public boolean hasResource() {
      return instance.hasResource();
    }
    /**
     * <pre>
     * The animation's resource.
     * </pre>
     *
     * <code>.Resource resource = 5;</code>
     */
    @Override
    public Resource getResource() {
      return instance.getResource();
    }
    /**
     * <pre>
     * The animation's resource.
     * </pre>
     *
     * <code>.Resource resource = 5;</code>
     */
    public Builder setResource(Resource value) {
      copyOnWrite();
      instance.setResource(value);
      return this;
      }
    /**
     * <pre>
     * The animation's resource.
     * </pre>
     *
     * <code>.Resource resource = 5;</code>
     */
    public Builder setResource(
        Resource.Builder builderForValue) {
      copyOnWrite();
      instance.setResource(builderForValue.build());
      return this;
    }
    /**
     * <pre>
     * The animation's resource.
     * </pre>
     *
     * <code>.Resource resource = 5;</code>
     */
    public Builder mergeResource(Resource value) {
      copyOnWrite();
      instance.mergeResource(value);
      return this;
    }
    /**
     * <pre>
     * The animation's resource.
     * </pre>
     *
     * <code>.Resource resource = 5;</code>
     */
    public Builder clearResource() {  copyOnWrite();
      instance.clearResource();
      return this;
    }

    // @@protoc_insertion_point(builder_scope:AvatarCustomAnimation)
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ai.vallavex.avatarkit.model.driveningress.v2.AvatarCustomAnimation();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "bitField0_",
            "name_",
            "resource_",
          };
          String info =
              "\u0000\u0002\u0000\u0001\u0001\u0005\u0002\u0000\u0000\u0000\u0001\u0208\u0005" +
              "\u1009\u0000";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<ai.vallavex.avatarkit.model.driveningress.v2.AvatarCustomAnimation> parser = PARSER;
        if (parser == null) {
          synchronized (ai.vallavex.avatarkit.model.driveningress.v2.AvatarCustomAnimation.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<AvatarCustomAnimation>
                      (DEFAULT_INSTANCE);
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
    // Any other method, SET_MEMOIZED_IS_INITIALIZED included, is not handled.
    throw null;
  }


  // @@protoc_insertion_point(class_scope:AvatarCustomAnimation)
  private static final ai.vallavex.avatarkit.model.driveningress.v2.AvatarCustomAnimation DEFAULT_INSTANCE;
  static {
    AvatarCustomAnimation defaultInstance = new AvatarCustomAnimation();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      AvatarCustomAnimation.class, defaultInstance);
  }

  public static ai.vallavex.avatarkit.model.driveningress.v2.AvatarCustomAnimation getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<AvatarCustomAnimation> PARSER;

  public static Parser<AvatarCustomAnimation> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
