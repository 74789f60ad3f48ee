package ai.vallavex.avatarkit.model.jsonapi.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Any;
import com.google.protobuf.AnyOrBuilder;

/**
 * <pre>
 * JSON:API Response.
 * </pre>
 *
 * Protobuf type {@code ai.vallavex.avatarkit.model.jsonapi.v1.Response}
 */
public final class Response extends
    GeneratedMessageLite<Response, Response.Builder> implements
    // @@protoc_insertion_point(message_implements:ai.vallavex.avatarkit.model.jsonapi.v1.Response)
    ResponseOrBuilder {
  private Response() {
    data_ = emptyProtobufList();
    errors_ = emptyProtobufList();
  }
  public static final int DATA_FIELD_NUMBER = 1;
  private com.google.protobuf.Internal.ProtobufList<Any> data_;
  /**
   * <pre>
   * Response data.
   * </pre>
   */
  @java.lang.Override
  public java.util.List<Any> getDataList() {
    return data_;
  }
  /**
   * <pre>
   * Response data.
   * </pre>
   */
  public java.util.List<? extends AnyOrBuilder> 
      getDataOrBuilderList() {
    return data_;
  }
  /**
   * <pre>
   * Response data.
   * </pre>
   */
  @java.lang.Override
  public int getDataCount() {
    return data_.size();
  }
  /**
   * <pre>
   * Response data.
   * </pre>
   */
  @java.lang.Override
  public Any getData(int index) {
    return data_.get(index);
  }
  /**
   * <pre>
   * Response data.
   * </pre>
   */
  public AnyOrBuilder getDataOrBuilder(
      int index) {
    return data_.get(index);
  }
  // Replaces a still immutable list with a mutable copy before writing to it.
  private void ensureDataIsMutable() {
    com.google.protobuf.Internal.ProtobufList<Any> tmp = data_;
    if (!tmp.isModifiable()) {
      data_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
    }
  }
  private void setData(
      int index, Any value) {
    value.getClass();
  ensureDataIsMutable();
    data_.set(index, value);
  }
  private void addData(Any value) {
    value.getClass();
  ensureDataIsMutable();
    data_.add(value);
  }
  private void addData(
      int index, Any value) {
    value.getClass();
  ensureDataIsMutable();
    data_.add(index, value);
  }
  private void addAllData(
      java.lang.Iterable<? extends Any> values) {
    ensureDataIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, data_);
  }
  private void clearData() {
    data_ = emptyProtobufList();
  }
  private void removeData(int index) {
    ensureDataIsMutable();
    data_.remove(index);
  }
  public static final int ERRORS_FIELD_NUMBER = 2;
  private com.google.protobuf.Internal.ProtobufList<ErrorObject> errors_;
  /**
   * <pre>
   * Error object(s).
   * </pre>
   *
   * <code>repeated .ai.vallavex.avatarkit.model.jsonapi.v1.ErrorObject errors = 2;</code>
   */
  @java.lang.Override
  public java.util.List<ErrorObject> getErrorsList() {
    return errors_;
  }
  /**
   * <pre>
   * Error object(s).
   * </pre>
   *
   * <code>repeated .ai.vallavex.avatarkit.model.jsonapi.v1.ErrorObject errors = 2;</code>
   */
  public java.util.List<? extends ErrorObjectOrBuilder> 
      getErrorsOrBuilderList() {
    return errors_;
  }
  /**
   * <pre>
   * Error object(s).
   * </pre>
   *
   * <code>repeated .ai.vallavex.avatarkit.model.jsonapi.v1.ErrorObject errors = 2;</code>
   */
  @java.lang.Override
  public int getErrorsCount() {
    return errors_.size();
  }
  /**
   * <pre>
   * Error object(s).
   * </pre>
   *
   * <code>repeated .ai.vallavex.avatarkit.model.jsonapi.v1.ErrorObject errors = 2;</code>
   */
  @java.lang.Override
  public ErrorObject getErrors(int index) {
    return errors_.get(index);
  }
  /**
   * <pre>
   * Error object(s).
   * </pre>
   *
   * <code>repeated .ai.vallavex.avatarkit.model.jsonapi.v1.ErrorObject errors = 2;</code>
   */
  public ErrorObjectOrBuilder getErrorsOrBuilder(
      int index) {
    return errors_.get(index);
  }
  // Replaces a still immutable list with a mutable copy before writing to it.
  private void ensureErrorsIsMutable() {
    com.google.protobuf.Internal.ProtobufList<ErrorObject> tmp = errors_;
    if (!tmp.isModifiable()) {
      errors_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
    }
  }
  private void setErrors(
      int index, ErrorObject value) {
    value.getClass();
  ensureErrorsIsMutable();
    errors_.set(index, value);
  }
  private void addErrors(ErrorObject value) {
    value.getClass();
  ensureErrorsIsMutable();
    errors_.add(value);
  }
  private void addErrors(
      int index, ErrorObject value) {
    value.getClass();
  ensureErrorsIsMutable();
    errors_.add(index, value);
  }
  private void addAllErrors(
      java.lang.Iterable<? extends ErrorObject> values) {
    ensureErrorsIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, errors_);
  }
  private void clearErrors() {
    errors_ = emptyProtobufList();
  }
  private void removeErrors(int index) {
    ensureErrorsIsMutable();
    errors_.remove(index);
  }

  public static Response parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Response parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Response parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Response parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Response parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static Response parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Response parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static Response parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Response parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static Response parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Response parseFrom(
      java.nio.ByteBuffer buffer,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, buffer, extensionRegistry);
  }
  public static Response parseFrom(java.nio.ByteBuffer buffer)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, buffer);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(Response prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * <pre>
   * JSON:API Response.
   * </pre>
   *
   * Protobuf type {@code ai.vallavex.avatarkit.model.jsonapi.v1.Response}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
          Response, Builder> implements
      // @@protoc_insertion_point(builder_implements:ai.vallavex.avatarkit.model.jsonapi.v1.Response)
      ResponseOrBuilder {
    // Construct using ai.vallavex.avatarkit.model.jsonapi.v1.Response.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    /**
     * <pre>
     * Response data.
     * </pre>
     */
    @java.lang.Override
    public java.util.List<Any> getDataList() {
      return java.util.Collections.unmodifiableList(
          instance.getDataList());
    }
    /**
     * <pre>
     * Response data.
     * </pre>
     */
    @java.lang.Override
    public int getDataCount() {
      return instance.getDataCount();
    }/**
     * <pre>
     * Response data.
     * </pre>
     */
    @java.lang.Override
    public Any getData(int index) {
      return instance.getData(index);
    }
    /**
     * <pre>
     * Response data.
     * </pre>
     */
    public Builder setData(
        int index, Any value) {
      copyOnWrite();
      instance.setData(index, value);
      return this;
    }
    /**
     * <pre>
     * Response data.
     * </pre>
     */
    public Builder setData(
        int index, Any.Builder builderForValue) {
      copyOnWrite();
      instance.setData(index,
          builderForValue.build());
      return this;
    }
    /**
     * <pre>
     * Response data.
     * </pre>
     */
    public Builder addData(Any value) {
      copyOnWrite();
      instance.addData(value);
      return this;
    }
    /**
     * <pre>
     * Response data.
     * </pre>
     */
    public Builder addData(
        int index, Any value) {
      copyOnWrite();
      instance.addData(index, value);
      return this;
    }
    /**
     * <pre>
     * Response data.
     * </pre>
     */
    public Builder addData(
        Any.Builder builderForValue) {
      copyOnWrite();
      instance.addData(builderForValue.build());
      return this;
    }
    /**
     * <pre>
     * Response data.
     * </pre>
     */
    public Builder addData(
        int index, Any.Builder builderForValue) {
      copyOnWrite();
      instance.addData(index,
          builderForValue.build());
      return this;
    }
    /**
     * <pre>
     * Response data.
     * </pre>
     */
    public Builder addAllData(
        java.lang.Iterable<? extends Any> values) {
      copyOnWrite();
      instance.addAllData(values);
      return this;
    }
    /**
     * <pre>
     * Response data.
     * </pre>
     */
    public Builder clearData() {
      copyOnWrite();
      instance.clearData();
      return this;
    }
    /**
     * <pre>
     * Response data.
     * </pre>
     */
    public Builder removeData(int index) {
      copyOnWrite();
      instance.removeData(index);
      return this;
    }

    /**
     * <pre>
     * Error object(s).
     * </pre>
     *
     * <code>repeated .ai.vallavex.avatarkit.model.jsonapi.v1.ErrorObject errors = 2;</code>
     */
    @java.lang.Override
    public java.util.List<ErrorObject> getErrorsList() {
      return java.util.Collections.unmodifiableList(
          instance.getErrorsList());
    }
    /**
     * <pre>
     * Error object(s).
     * </pre>
     *
     * <code>repeated .ai.vallavex.avatarkit.model.jsonapi.v1.ErrorObject errors = 2;</code>
     */
    @java.lang.Override
    public int getErrorsCount() {
      return instance.getErrorsCount();
    }/**
     * <pre>
     * Error object(s).
     * </pre>
     *
     * <code>repeated .ai.vallavex.avatarkit.model.jsonapi.v1.ErrorObject errors = 2;</code>
     */
    @java.lang.Override
    public ErrorObject getErrors(int index) {
      return instance.getErrors(index);
    }
    /**
     * <pre>
     * Error object(s).
     * </pre>
     *
     * <code>repeated .ai.vallavex.avatarkit.model.jsonapi.v1.ErrorObject errors = 2;</code>
     */
    public Builder setErrors(
        int index, ErrorObject value) {
      copyOnWrite();
      instance.setErrors(index, value);
      return this;
    }
    /**
     * <pre>
     * Error object(s).
     * </pre>
     *
     * <code>repeated .ai.vallavex.avatarkit.model.jsonapi.v1.ErrorObject errors = 2;</code>
     */
    public Builder setErrors(
        int index, ErrorObject.Builder builderForValue) {
      copyOnWrite();
      instance.setErrors(index,
          builderForValue.build());
      return this;
    }
    /**
     * <pre>
     * Error object(s).
     * </pre>
     *
     * <code>repeated .ai.vallavex.avatarkit.model.jsonapi.v1.ErrorObject errors = 2;</code>
     */
    public Builder addErrors(ErrorObject value) {
      copyOnWrite();
      instance.addErrors(value);
      return this;
    }
    /**
     * <pre>
     * Error object(s).
     * </pre>
     *
     * <code>repeated .ai.vallavex.avatarkit.model.jsonapi.v1.ErrorObject errors = 2;</code>
     */
    public Builder addErrors(
        int index, ErrorObject value) {
      copyOnWrite();
      instance.addErrors(index, value);
      return this;
    }
    /**
     * <pre>
     * Error object(s).
     * </pre>
     *
     * <code>repeated .ai.vallavex.avatarkit.model.jsonapi.v1.ErrorObject errors = 2;</code>
     */
    public Builder addErrors(
        ErrorObject.Builder builderForValue) {
      copyOnWrite();
      instance.addErrors(builderForValue.build());
      return this;
    }
    /**
     * <pre>
     * Error object(s).
     * </pre>
     *
     * <code>repeated .ai.vallavex.avatarkit.model.jsonapi.v1.ErrorObject errors = 2;</code>
     */
    public Builder addErrors(
        int index, ErrorObject.Builder builderForValue) {
      copyOnWrite();
      instance.addErrors(index,
          builderForValue.build());
      return this;
    }
    /**
     * <pre>
     * Error object(s).
     * </pre>
     *
     * <code>repeated .ai.vallavex.avatarkit.model.jsonapi.v1.ErrorObject errors = 2;</code>
     */
    public Builder addAllErrors(
        java.lang.Iterable<? extends ErrorObject> values) {
      copyOnWrite();
      instance.addAllErrors(values);
      return this;
    }
    /**
     * <pre>
     * Error object(s).
     * </pre>
     *
     * <code>repeated .ai.vallavex.avatarkit.model.jsonapi.v1.ErrorObject errors = 2;</code>
     */
    public Builder clearErrors() {
      copyOnWrite();
      instance.clearErrors();
      return this;
    }
    /**
     * <pre>
     * Error object(s).
     * </pre>
     *
     * <code>repeated .ai.vallavex.avatarkit.model.jsonapi.v1.ErrorObject errors = 2;</code>
     */
    public Builder removeErrors(int index) {
      copyOnWrite();
      instance.removeErrors(index);
      return this;
    }

    // @@protoc_insertion_point(builder_scope:ai.vallavex.avatarkit.model.jsonapi.v1.Response)
  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  public final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Response();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "data_",
            Any.class,
            "errors_",
            ErrorObject.class,
          };
          java.lang.String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0002\u0000\u0001\u001b\u0002\u001b" +
              "";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<Response> parser = PARSER;
        if (parser == null) {
          synchronized (Response.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER =
                  parser =
                      new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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


  // @@protoc_insertion_point(class_scope:ai.vallavex.avatarkit.model.jsonapi.v1.Response)
  private static final Response DEFAULT_INSTANCE;
  static {
    Response instance = new Response();
    DEFAULT_INSTANCE = instance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      Response.class, DEFAULT_INSTANCE);
  }

  /**
   * @return the default instance.
   */
  public static Response getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static com.google.protobuf.Parser<Response> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  private static volatile com.google.protobuf.Parser<Response> PARSER;

}
