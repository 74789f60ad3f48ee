package ai.vallavex.avatarkit.model.platform.v1;

import ai.vallavex.avatarkit.model.jsonapi.v1.PaginationRequest;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;
import java.io.InputStream;

/**
 * `ListAssetsRequest` represents a request to list assets.
 * It includes pagination.
 */
public final class ListAssetsRequest extends GeneratedMessageLite<ListAssetsRequest, ListAssetsRequest.Builder> implements ListAssetsRequestOrBuilder {
  private int bitField0_;
  public static final int PAGINATION_FIELD_NUMBER = 1;
  private PaginationRequest pagination_;

  private ListAssetsRequest() {
  }

  /**
   * The pagination information for paginating through results.
   */
  @Override
  public PaginationRequest getPagination() {
    return pagination_ == null ? PaginationRequest.getDefaultInstance() : pagination_;
  }

  /**
   * The pagination information for paginating through results.
   */
  @Override
  public boolean hasPagination() {
    return ((bitField0_ & 0x00000001) != 0);
  }
  private void setPagination(PaginationRequest value) {
    value.getClass();
    pagination_ = value;
    bitField0_ |= 0x00000001;
    }

  /**
   * The pagination information for paginating through results.
   */
  private void clearPagination() {  pagination_ = null;
    bitField0_ = (bitField0_ & ~0x00000001);
  }

  /**
   * The pagination information for paginating through results.
   */
  @SuppressWarnings({"ReferenceEquality"})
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

  public static ListAssetsRequest parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ListAssetsRequest parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ListAssetsRequest parseFrom(ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ListAssetsRequest parseFrom(
      ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ListAssetsRequest parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ListAssetsRequest parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ListAssetsRequest parseFrom(InputStream input)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static ListAssetsRequest parseFrom(
      InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ListAssetsRequest parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static ListAssetsRequest parseDelimitedFrom(
      InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ListAssetsRequest parseFrom(
      CodedInputStream input)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static ListAssetsRequest parseFrom(
      CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(ListAssetsRequest prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * `ListAssetsRequest` represents a request to list assets.
   * It includes pagination.
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        ListAssetsRequest, Builder> implements
      ListAssetsRequestOrBuilder {
    // Construct using ai.vallavex.avatarkit.model.platform.v1.ListAssetsRequest.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * The pagination information for paginating through results.
     */
    @Override
    public PaginationRequest getPagination() {
      return instance.getPagination();
    }
    /**
     * The pagination information for paginating through results.
     */
    @Override
    public boolean hasPagination() {
      return instance.hasPagination();
    }
    /**
     * The pagination information for paginating through results.
     */
    public Builder setPagination(PaginationRequest value) {
      copyOnWrite();
      instance.setPagination(value);
      return this;
      }
    /**
     * The pagination information for paginating through results.
     */
    public Builder setPagination(
        PaginationRequest.Builder builderForValue) {
      copyOnWrite();
      instance.setPagination(builderForValue.build());
      return this;
    }
    /**
     * The pagination information for paginating through results.
     */
    public Builder clearPagination() {
      copyOnWrite();
      instance.clearPagination();
      return this;
    }
    /**
     * The pagination information for paginating through results.
     */
    public Builder mergePagination(PaginationRequest value) {
      copyOnWrite();
      instance.mergePagination(value);
      return this;
    }

  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ListAssetsRequest();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "bitField0_",
            "pagination_",
          };
          String info =
              "\u0000\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u1009\u0000";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<ListAssetsRequest> parser = PARSER;
        if (parser == null) {
          synchronized (ListAssetsRequest.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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
    // any other method, including SET_MEMOIZED_IS_INITIALIZED, is unsupported
    throw null;
  }


  private static final ListAssetsRequest DEFAULT_INSTANCE;
  static {
    ListAssetsRequest defaultInstance = new ListAssetsRequest();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      ListAssetsRequest.class, defaultInstance);
  }

  public static ListAssetsRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<ListAssetsRequest> PARSER;

  public static com.google.protobuf.Parser<ListAssetsRequest> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
