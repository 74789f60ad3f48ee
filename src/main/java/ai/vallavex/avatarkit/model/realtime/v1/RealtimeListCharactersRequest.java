package ai.vallavex.avatarkit.model.realtime.v1;

import ai.vallavex.avatarkit.model.jsonapi.v1.PaginationRequest;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Internal.ProtobufList;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class RealtimeListCharactersRequest extends GeneratedMessageLite<RealtimeListCharactersRequest, RealtimeListCharactersRequest.Builder> implements RealtimeListCharactersRequestOrBuilder {
  private RealtimeListCharactersRequest() {
  }

  private int bitField0_;
  public static final int PAGINATION_FIELD_NUMBER = 1;
  private PaginationRequest pagination_;
  @Override
  public boolean hasPagination() {
    return ((bitField0_ & 0x00000001) != 0);
  }
  @Override
  public PaginationRequest getPagination() {
    return pagination_ == null ? PaginationRequest.getDefaultInstance() : pagination_;
  }
  private void setPagination(PaginationRequest value) {
    value.getClass();
  pagination_ = value;
    bitField0_ |= 0x00000001;
    }
  @SuppressWarnings("ReferenceEquality")
  private void mergePagination(PaginationRequest value) {
    value.getClass();
  if (pagination_ != null &&
        pagination_ != PaginationRequest.getDefaultInstance()) {
      pagination_ =
        PaginationRequest.newBuilder(pagination_).mergeFrom(value).buildPartial();
    } else {
      pagination_ = value;
    }
    bitField0_ |= 0x00000001;
  }
  private void clearPagination() {  pagination_ = null;
    bitField0_ = (bitField0_ & ~0x00000001);
  }

  public static final int CHARACTER_STATUS_FIELD_NUMBER = 2;
  private ProtobufList<String> characterStatus_ =
      emptyProtobufList();
  /**
   * <code>repeated string character_status = 2;</code>
   * @return A list containing the characterStatus.
   */
  @Override
  public List<String>
      getCharacterStatusList() {
    return characterStatus_;
  }
  /**
   * <code>repeated string character_status = 2;</code>
   * @return The count of characterStatus.
   */
  @Override
  public int getCharacterStatusCount() {
    return characterStatus_.size();
  }
  /**
   * <code>repeated string character_status = 2;</code>
   * @param index The index of the element to return.
   * @return The characterStatus at the given index.
   */
  @Override
  public String getCharacterStatus(int index) {
    return characterStatus_.get(index);
  }
  /**
   * <code>repeated string character_status = 2;</code>
   * @param index The index of the value to return.
   * @return The bytes of the characterStatus at the given index.
   */
  @Override
  public ByteString
      getCharacterStatusBytes(int index) {
    return ByteString.copyFromUtf8(
        characterStatus_.get(index));
  }
  private void ensureCharacterStatusIsMutable() {
    ProtobufList<String> tmp = characterStatus_;
    if (!tmp.isModifiable()) {
      characterStatus_ =
          mutableCopy(tmp);
       }
  }
  /**
   * <code>repeated string character_status = 2;</code>
   * @param index The index to set the value at.
   * @param value The characterStatus to set.
   */
  private void setCharacterStatus(
      int index, String value) {
    value.getClass();
  ensureCharacterStatusIsMutable();
    characterStatus_.set(index, value);
  }
  /**
   * <code>repeated string character_status = 2;</code>
   * @param value The characterStatus to add.
   */
  private void addCharacterStatus(
      String value) {
    value.getClass();
  ensureCharacterStatusIsMutable();
    characterStatus_.add(value);
  }
  /**
   * <code>repeated string character_status = 2;</code>
   * @param values The characterStatus to add.
   */
  private void addAllCharacterStatus(
      Iterable<String> values) {
    ensureCharacterStatusIsMutable();
    AbstractMessageLite.addAll(
        values, characterStatus_);
  }
  /**
   * <code>repeated string character_status = 2;</code>
   */
  private void clearCharacterStatus() {
    characterStatus_ = emptyProtobufList();
  }
  /**
   * <code>repeated string character_status = 2;</code>
   * @param value The bytes of the characterStatus to add.
   */
  private void addCharacterStatusBytes(
      ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    ensureCharacterStatusIsMutable();
    characterStatus_.add(value.toStringUtf8());
  }

  public static RealtimeListCharactersRequest parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static RealtimeListCharactersRequest parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static RealtimeListCharactersRequest parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static RealtimeListCharactersRequest parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static RealtimeListCharactersRequest parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static RealtimeListCharactersRequest parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static RealtimeListCharactersRequest parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static RealtimeListCharactersRequest parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static RealtimeListCharactersRequest parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static RealtimeListCharactersRequest parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static RealtimeListCharactersRequest parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static RealtimeListCharactersRequest parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(RealtimeListCharactersRequest prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        RealtimeListCharactersRequest, Builder> implements
      RealtimeListCharactersRequestOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    @Override
    public boolean hasPagination() {
      return instance.hasPagination();
    }
    @Override
    public PaginationRequest getPagination() {
      return instance.getPagination();
    }
    public Builder setPagination(PaginationRequest value) {
      copyOnWrite();
      instance.setPagination(value);
      return this;
      }
    public Builder setPagination(
        PaginationRequest.Builder builderForValue) {
      copyOnWrite();
      instance.setPagination(builderForValue.build());
      return this;
    }
    public Builder mergePagination(PaginationRequest value) {
      copyOnWrite();
      instance.mergePagination(value);
      return this;
    }
    public Builder clearPagination() {  copyOnWrite();
      instance.clearPagination();
      return this;
    }

    /**
     * <code>repeated string character_status = 2;</code>
     * @return A list containing the characterStatus.
     */
    @Override
    public List<String>
        getCharacterStatusList() {
      return java.util.Collections.unmodifiableList(
          instance.getCharacterStatusList());
    }
    /**
     * <code>repeated string character_status = 2;</code>
     * @return The count of characterStatus.
     */
    @Override
    public int getCharacterStatusCount() {
      return instance.getCharacterStatusCount();
    }
    /**
     * <code>repeated string character_status = 2;</code>
     * @param index The index of the element to return.
     * @return The characterStatus at the given index.
     */
    @Override
    public String getCharacterStatus(int index) {
      return instance.getCharacterStatus(index);
    }
    /**
     * <code>repeated string character_status = 2;</code>
     * @param index The index of the value to return.
     * @return The bytes of the characterStatus at the given index.
     */
    @Override
    public ByteString
        getCharacterStatusBytes(int index) {
      return instance.getCharacterStatusBytes(index);
    }
    /**
     * <code>repeated string character_status = 2;</code>
     * @param index The index to set the value at.
     * @param value The characterStatus to set.
     * @return This builder for chaining.
     */
    public Builder setCharacterStatus(
        int index, String value) {
      copyOnWrite();
      instance.setCharacterStatus(index, value);
      return this;
    }
    /**
     * <code>repeated string character_status = 2;</code>
     * @param value The characterStatus to add.
     * @return This builder for chaining.
     */
    public Builder addCharacterStatus(
        String value) {
      copyOnWrite();
      instance.addCharacterStatus(value);
      return this;
    }
    /**
     * <code>repeated string character_status = 2;</code>
     * @param values The characterStatus to add.
     * @return This builder for chaining.
     */
    public Builder addAllCharacterStatus(
        Iterable<String> values) {
      copyOnWrite();
      instance.addAllCharacterStatus(values);
      return this;
    }
    /**
     * <code>repeated string character_status = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearCharacterStatus() {
      copyOnWrite();
      instance.clearCharacterStatus();
      return this;
    }
    /**
     * <code>repeated string character_status = 2;</code>
     * @param value The bytes of the characterStatus to add.
     * @return This builder for chaining.
     */
    public Builder addCharacterStatusBytes(
        ByteString value) {
      copyOnWrite();
      instance.addCharacterStatusBytes(value);
      return this;
    }
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new RealtimeListCharactersRequest();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "bitField0_",
            "pagination_",
            "characterStatus_",
          };
          String info =
              "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u1009\u0000" +
              "\u0002\u021a";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<RealtimeListCharactersRequest> parser = PARSER;
        if (parser == null) {
          synchronized (RealtimeListCharactersRequest.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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


  private static final RealtimeListCharactersRequest DEFAULT_INSTANCE;
  static {
    RealtimeListCharactersRequest defaultInstance = new RealtimeListCharactersRequest();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(RealtimeListCharactersRequest.class, defaultInstance);
  }

  public static RealtimeListCharactersRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
  private static volatile Parser<RealtimeListCharactersRequest> PARSER;

  public static Parser<RealtimeListCharactersRequest> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
