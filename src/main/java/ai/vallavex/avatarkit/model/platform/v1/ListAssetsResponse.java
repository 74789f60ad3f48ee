package ai.vallavex.avatarkit.model.platform.v1;

import ai.vallavex.avatarkit.model.jsonapi.v1.PaginationResponse;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * `ListAssetsResponse` represents a response listing assets.
 */
public final class ListAssetsResponse extends GeneratedMessageLite<ListAssetsResponse, ListAssetsResponse.Builder> implements ListAssetsResponseOrBuilder {
  private int bitField0_;
  public static final int ASSETS_FIELD_NUMBER = 1;
  private Internal.ProtobufList<Asset> assets_;

  private ListAssetsResponse() {
    assets_ = emptyProtobufList();
  }

  /**
   * The assets.
   */
  @Override
  public List<Asset> getAssetsList() {
    return assets_;
  }
  /**
   * The assets.
   */
  public List<? extends AssetOrBuilder>
      getAssetsOrBuilderList() {
    return assets_;
  }
  /**
   * The assets.
   */
  @Override
  public int getAssetsCount() {
    return assets_.size();
  }
  /**
   * The assets.
   */
  @Override
  public Asset getAssets(int index) {
    return assets_.get(index);
  }
  /**
   * The assets.
   */
  public AssetOrBuilder getAssetsOrBuilder(
      int index) {
    return assets_.get(index);
  }
  private void ensureAssetsIsMutable() {
    Internal.ProtobufList<Asset> tmp = assets_;
    if (!tmp.isModifiable()) {
      assets_ =
          GeneratedMessageLite.mutableCopy(tmp);
     }
  }

  /**
   * The assets.
   */
  private void setAssets(
      int index, Asset value) {
    value.getClass();
  ensureAssetsIsMutable();
    assets_.set(index, value);
  }
  /**
   * The assets.
   */
  private void addAssets(Asset value) {
    value.getClass();
  ensureAssetsIsMutable();
    assets_.add(value);
  }
  /**
   * The assets.
   */
  private void addAssets(
      int index, Asset value) {
    value.getClass();
  ensureAssetsIsMutable();
    assets_.add(index, value);
  }
  /**
   * The assets.
   */
  private void addAllAssets(
      Iterable<? extends Asset> values) {
    ensureAssetsIsMutable();
    AbstractMessageLite.addAll(values, assets_);
  }
  /**
   * The assets.
   */
  private void clearAssets() {
    assets_ = emptyProtobufList();
  }
  /**
   * The assets.
   */
  private void removeAssets(int index) {
    ensureAssetsIsMutable();
    assets_.remove(index);
  }

  public static final int PAGINATION_FIELD_NUMBER = 2;
  private PaginationResponse pagination_;

  /**
   * The pagination information for paginating through results.
   */
  @Override
  public PaginationResponse getPagination() {
    return pagination_ == null ? PaginationResponse.getDefaultInstance() : pagination_;
  }

  /**
   * The pagination information for paginating through results.
   */
  @Override
  public boolean hasPagination() {
    return ((bitField0_ & 0x00000001) != 0);
  }
  private void setPagination(PaginationResponse value) {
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
  private void mergePagination(PaginationResponse value) {
    value.getClass();
    if (pagination_ != null &&
        pagination_ != PaginationResponse.getDefaultInstance()) {
      pagination_ =
        PaginationResponse.newBuilder(pagination_).mergeFrom(value).buildPartial();
    } else {
      pagination_ = value;
    }
    bitField0_ |= 0x00000001;
  }

  public static ListAssetsResponse parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ListAssetsResponse parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ListAssetsResponse parseFrom(ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ListAssetsResponse parseFrom(
      ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ListAssetsResponse parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ListAssetsResponse parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ListAssetsResponse parseFrom(InputStream input)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static ListAssetsResponse parseFrom(
      InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ListAssetsResponse parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static ListAssetsResponse parseDelimitedFrom(
      InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ListAssetsResponse parseFrom(
      CodedInputStream input)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static ListAssetsResponse parseFrom(
      CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(ListAssetsResponse prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * `ListAssetsResponse` represents a response listing assets.
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        ListAssetsResponse, Builder> implements
      ListAssetsResponseOrBuilder {
    // Construct using ai.vallavex.avatarkit.model.platform.v1.ListAssetsResponse.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * The assets.
     */
    @Override
    public List<Asset> getAssetsList() {
      return java.util.Collections.unmodifiableList(
          instance.getAssetsList());
    }
    /**
     * The assets.
     */
    @Override
    public int getAssetsCount() {
      return instance.getAssetsCount();
    }/**
     * The assets.
     */
    @Override
    public Asset getAssets(int index) {
      return instance.getAssets(index);
    }
    /**
     * The assets.
     */
    public Builder setAssets(
        int index, Asset value) {
      copyOnWrite();
      instance.setAssets(index, value);
      return this;
    }/**
     * The assets.
     */
    public Builder setAssets(
        int index, Asset.Builder builderForValue) {
      copyOnWrite();
      instance.setAssets(index, builderForValue.build());
      return this;
    }
    /**
     * The assets.
     */
    public Builder addAssets(Asset value) {
      copyOnWrite();
      instance.addAssets(value);
      return this;
    }/**
     * The assets.
     */
    public Builder addAssets(
        int index, Asset value) {
      copyOnWrite();
      instance.addAssets(index, value);
      return this;
    }/**
     * The assets.
     */
    public Builder addAssets(
        Asset.Builder builderForValue) {
      copyOnWrite();
      instance.addAssets(builderForValue.build());
      return this;
    }
    /**
     * The assets.
     */
    public Builder addAssets(
        int index, Asset.Builder builderForValue) {
      copyOnWrite();
      instance.addAssets(index, builderForValue.build());
      return this;
    }
    /**
     * The assets.
     */
    public Builder addAllAssets(
        Iterable<? extends Asset> values) {
      copyOnWrite();
      instance.addAllAssets(values);
      return this;
    }
    /**
     * The assets.
     */
    public Builder clearAssets() {
      copyOnWrite();
      instance.clearAssets();
      return this;
    }
    /**
     * The assets.
     */
    public Builder removeAssets(int index) {
      copyOnWrite();
      instance.removeAssets(index);
      return this;
    }

    /**
     * The pagination information for paginating through results.
     */
    @Override
    public PaginationResponse getPagination() {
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
    public Builder setPagination(PaginationResponse value) {
      copyOnWrite();
      instance.setPagination(value);
      return this;
      }
    /**
     * The pagination information for paginating through results.
     */
    public Builder setPagination(
        PaginationResponse.Builder builderForValue) {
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
    public Builder mergePagination(PaginationResponse value) {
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
        return new ListAssetsResponse();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "bitField0_",
            "assets_",
            Asset.class,
            "pagination_",
          };
          String info =
              "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u001b\u0002\u1009" +
              "\u0000";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<ListAssetsResponse> parser = PARSER;
        if (parser == null) {
          synchronized (ListAssetsResponse.class) {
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


  private static final ListAssetsResponse DEFAULT_INSTANCE;
  static {
    ListAssetsResponse defaultInstance = new ListAssetsResponse();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      ListAssetsResponse.class, defaultInstance);
  }

  public static ListAssetsResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<ListAssetsResponse> PARSER;

  public static com.google.protobuf.Parser<ListAssetsResponse> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
