package ai.vallavex.avatarkit.model.jsonapi.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.Timestamp;

import java.io.IOException;
import java.io.InputStream;

/**
 * Protobuf type {@code ai.vallavex.avatarkit.model.jsonapi.v1.TimeRange}
 */
public final class TimeRange extends
    GeneratedMessageLite<TimeRange, TimeRange.Builder> implements
    // @@protoc_insertion_point(message_implements:ai.vallavex.avatarkit.model.jsonapi.v1.TimeRange)
    TimeRangeOrBuilder {
  private TimeRange() {
  }
  private int bitField0_;
  public static final int START_FIELD_NUMBER = 1;
  private Timestamp start_;
  @java.lang.Override
  public boolean hasStart() {
    return ((bitField0_ & 1) != 0);
  }
  @java.lang.Override
  public Timestamp getStart() {
    return start_ == null ? Timestamp.getDefaultInstance() : start_;
  }
  private void setStart(Timestamp value) {
    value.getClass();
  start_ = value;
  bitField0_ |= 1;
    }
  private void mergeStart(Timestamp value) {
    value.getClass();
  if (start_ != null &&
        start_ != Timestamp.getDefaultInstance()) {
      Timestamp.Builder builder = Timestamp.newBuilder(start_);
      builder.mergeFrom(value);
      start_ = builder.buildPartial();
    } else {
      start_ = value;
    }
    bitField0_ |= 1;
  }
  private void clearStart() {  start_ = null;
    bitField0_ = (bitField0_ & ~1);
  }

  public static final int END_FIELD_NUMBER = 2;
  private Timestamp end_;
  @java.lang.Override
  public boolean hasEnd() {
    return ((bitField0_ & 2) != 0);
  }
  @java.lang.Override
  public Timestamp getEnd() {
    return end_ == null ? Timestamp.getDefaultInstance() : end_;
  }
  private void setEnd(Timestamp value) {
    value.getClass();
  end_ = value;
  bitField0_ |= 2;
    }
  private void mergeEnd(Timestamp value) {
    value.getClass();
  if (end_ != null &&
        end_ != Timestamp.getDefaultInstance()) {
      Timestamp.Builder builder = Timestamp.newBuilder(end_);
      builder.mergeFrom(value);
      end_ = builder.buildPartial();
    } else {
      end_ = value;
    }
    bitField0_ |= 2;
  }
  private void clearEnd() {  end_ = null;
    bitField0_ = (bitField0_ & ~2);
  }

  public static TimeRange parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static TimeRange parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static TimeRange parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static TimeRange parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static TimeRange parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static TimeRange parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static TimeRange parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static TimeRange parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static TimeRange parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static TimeRange parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static TimeRange parseFrom(
      java.nio.ByteBuffer buffer,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, buffer, extensionRegistry);
  }
  public static TimeRange parseFrom(java.nio.ByteBuffer buffer)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, buffer);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(TimeRange prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code ai.vallavex.avatarkit.model.jsonapi.v1.TimeRange}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
          TimeRange, Builder> implements
      // @@protoc_insertion_point(builder_implements:ai.vallavex.avatarkit.model.jsonapi.v1.TimeRange)
      TimeRangeOrBuilder {
    // Construct using ai.vallavex.avatarkit.model.jsonapi.v1.TimeRange.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    @java.lang.Override
    public boolean hasStart() {
      return instance.hasStart();
    }
    @java.lang.Override
    public Timestamp getStart() {
      return instance.getStart();
    }
    public Builder setStart(Timestamp value) {
      copyOnWrite();
      instance.setStart(value);
      return this;
      }
    public Builder setStart(
        Timestamp.Builder builderForValue) {
      copyOnWrite();
      instance.setStart(builderForValue.build());
      return this;
    }
    public Builder mergeStart(Timestamp value) {
      copyOnWrite();
      instance.mergeStart(value);
      return this;
    }
    public Builder clearStart() {  copyOnWrite();
      instance.clearStart();
      return this;
    }

    @java.lang.Override
    public boolean hasEnd() {
      return instance.hasEnd();
    }
    @java.lang.Override
    public Timestamp getEnd() {
      return instance.getEnd();
    }
    public Builder setEnd(Timestamp value) {
      copyOnWrite();
      instance.setEnd(value);
      return this;
      }
    public Builder setEnd(
        Timestamp.Builder builderForValue) {
      copyOnWrite();
      instance.setEnd(builderForValue.build());
      return this;
    }
    public Builder mergeEnd(Timestamp value) {
      copyOnWrite();
      instance.mergeEnd(value);
      return this;
    }
    public Builder clearEnd() {  copyOnWrite();
      instance.clearEnd();
      return this;
    }

    // @@protoc_insertion_point(builder_scope:ai.vallavex.avatarkit.model.jsonapi.v1.TimeRange)
  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  public final java.lang.Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new TimeRange();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "bitField0_",
            "start_",
            "end_",
          };
          java.lang.String info =
              "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1009\u0000\u0002" +
              "\u1009\u0001";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<TimeRange> parser = PARSER;
        if (parser == null) {
          synchronized (TimeRange.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER =
                  parser =
                      new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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


  // @@protoc_insertion_point(class_scope:ai.vallavex.avatarkit.model.jsonapi.v1.TimeRange)
  private static final TimeRange DEFAULT_INSTANCE;
  static {
    TimeRange instance = new TimeRange();
    DEFAULT_INSTANCE = instance;
    GeneratedMessageLite.registerDefaultInstance(
      TimeRange.class, DEFAULT_INSTANCE);
  }

  /**
   * @return the default instance.
   */
  public static TimeRange getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Parser<TimeRange> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  private static volatile Parser<TimeRange> PARSER;

}
