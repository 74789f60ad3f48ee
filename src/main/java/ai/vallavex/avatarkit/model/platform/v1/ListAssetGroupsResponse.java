package ai.vallavex.avatarkit.model.platform.v1;

import ai.vallavex.avatarkit.model.jsonapi.v1.PaginationResponse;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.InputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class ListAssetGroupsResponse extends GeneratedMessageLite<ListAssetGroupsResponse, ListAssetGroupsResponse.Builder> implements ListAssetGroupsResponseOrBuilder {
    public static final int ASSET_GROUPS_FIELD_NUMBER = 1;
    private static final ListAssetGroupsResponse DEFAULT_INSTANCE;
    public static final int PAGINATION_FIELD_NUMBER = 2;
    private static volatile Parser PARSER;
    private Internal.ProtobufList assetGroups_;
    private int bitField0_;
    private PaginationResponse pagination_;

    private ListAssetGroupsResponse() {
        this.assetGroups_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void addAllAssetGroups(Iterable<? extends AssetGroup> iterable) {
        ensureAssetGroupsIsMutable();
        AbstractMessageLite.addAll(iterable, this.assetGroups_);
    }

    private void addAssetGroups(AssetGroup assetGroup) {
        assetGroup.getClass();
        ensureAssetGroupsIsMutable();
        this.assetGroups_.add(assetGroup);
    }

    private void clearAssetGroups() {
        this.assetGroups_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void clearPagination() {
        this.pagination_ = null;
        this.bitField0_ = this.bitField0_ & -2;
    }

    private void ensureAssetGroupsIsMutable() {
        if (!this.assetGroups_.isModifiable()) {
            this.assetGroups_ = GeneratedMessageLite.mutableCopy(this.assetGroups_);
        }
    }

    public static ListAssetGroupsResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergePagination(PaginationResponse paginationResponse) {
        paginationResponse.getClass();
        if (this.pagination_ == null || this.pagination_ == PaginationResponse.getDefaultInstance()) {
            this.pagination_ = paginationResponse;
        } else {
            this.pagination_ = (PaginationResponse) ((PaginationResponse.Builder) PaginationResponse.newBuilder(this.pagination_).mergeFrom(paginationResponse)).buildPartial();
        }
        this.bitField0_ |= 1;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ListAssetGroupsResponse parseDelimitedFrom(InputStream stream) throws IOException {
        return (ListAssetGroupsResponse) parseDelimitedFrom(DEFAULT_INSTANCE, stream);
    }

    public static ListAssetGroupsResponse parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (ListAssetGroupsResponse) parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void removeAssetGroups(int i) {
        ensureAssetGroupsIsMutable();
        this.assetGroups_.remove(i);
    }

    private void setAssetGroups(int i, AssetGroup assetGroup) {
        assetGroup.getClass();
        ensureAssetGroupsIsMutable();
        this.assetGroups_.set(i, assetGroup);
    }

    private void setPagination(PaginationResponse paginationResponse) {
        paginationResponse.getClass();
        this.pagination_ = paginationResponse;
        this.bitField0_ |= 1;
    }

    // Dispatches on the ordinal of the requested operation.
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke.ordinal()) {
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u001b\u0002\u1009\u0000", new Object[]{"bitField0_", "assetGroups_", AssetGroup.class, "pagination_"});
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser messageParser = PARSER;
                if (messageParser != null) {
                    return messageParser;
                }
                Class cls = ListAssetGroupsResponse.class;
                synchronized (cls) {
                    messageParser = PARSER;
                    if (messageParser == null) {
                        messageParser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        PARSER = messageParser;
                    }
                }
                return messageParser;
            case 4:
                return new Builder();
            case 3:
                return new ListAssetGroupsResponse();
            case 0:
                return (byte) 1;
            default:
                throw null;
        }
    }

    @Override
    public AssetGroup getAssetGroups(int i) {
        return (AssetGroup) this.assetGroups_.get(i);
    }

    @Override
    public int getAssetGroupsCount() {
        return this.assetGroups_.size();
    }

    @Override
    public List<AssetGroup> getAssetGroupsList() {
        return this.assetGroups_;
    }

    public AssetGroupOrBuilder getAssetGroupsOrBuilder(int i) {
        return (AssetGroupOrBuilder) this.assetGroups_.get(i);
    }

    public List<? extends AssetGroupOrBuilder> getAssetGroupsOrBuilderList() {
        return this.assetGroups_;
    }

    @Override
    public PaginationResponse getPagination() {
        return this.pagination_ == null ? PaginationResponse.getDefaultInstance() : this.pagination_;
    }

    @Override
    public boolean hasPagination() {
        return (this.bitField0_ & 1) != 0;
    }

    static {
        ListAssetGroupsResponse defaultInstance = new ListAssetGroupsResponse();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ListAssetGroupsResponse.class, defaultInstance);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ListAssetGroupsResponse, Builder> implements ListAssetGroupsResponseOrBuilder {
        public Builder addAllAssetGroups(Iterable<? extends AssetGroup> iterable) {
            copyOnWrite();
            ((ListAssetGroupsResponse) this.instance).addAllAssetGroups(iterable);
            return this;
        }

        public Builder addAssetGroups(AssetGroup assetGroup) {
            copyOnWrite();
            ((ListAssetGroupsResponse) this.instance).addAssetGroups(assetGroup);
            return this;
        }

        public Builder clearAssetGroups() {
            copyOnWrite();
            ((ListAssetGroupsResponse) this.instance).clearAssetGroups();
            return this;
        }

        public Builder clearPagination() {
            copyOnWrite();
            ((ListAssetGroupsResponse) this.instance).clearPagination();
            return this;
        }

        @Override
        public AssetGroup getAssetGroups(int i) {
            return ((ListAssetGroupsResponse) this.instance).getAssetGroups(i);
        }

        @Override
        public int getAssetGroupsCount() {
            return ((ListAssetGroupsResponse) this.instance).getAssetGroupsCount();
        }

        @Override
        public List<AssetGroup> getAssetGroupsList() {
            return Collections.unmodifiableList(((ListAssetGroupsResponse) this.instance).getAssetGroupsList());
        }

        @Override
        public PaginationResponse getPagination() {
            return ((ListAssetGroupsResponse) this.instance).getPagination();
        }

        @Override
        public boolean hasPagination() {
            return ((ListAssetGroupsResponse) this.instance).hasPagination();
        }

        public Builder mergePagination(PaginationResponse paginationResponse) {
            copyOnWrite();
            ((ListAssetGroupsResponse) this.instance).mergePagination(paginationResponse);
            return this;
        }

        public Builder removeAssetGroups(int i) {
            copyOnWrite();
            ((ListAssetGroupsResponse) this.instance).removeAssetGroups(i);
            return this;
        }

        public Builder setAssetGroups(int i, AssetGroup assetGroup) {
            copyOnWrite();
            ((ListAssetGroupsResponse) this.instance).setAssetGroups(i, assetGroup);
            return this;
        }

        public Builder setPagination(PaginationResponse paginationResponse) {
            copyOnWrite();
            ((ListAssetGroupsResponse) this.instance).setPagination(paginationResponse);
            return this;
        }

        private Builder() {
            super(ListAssetGroupsResponse.DEFAULT_INSTANCE);
        }

        public Builder addAssetGroups(int i, AssetGroup assetGroup) {
            copyOnWrite();
            ((ListAssetGroupsResponse) this.instance).addAssetGroups(i, assetGroup);
            return this;
        }

        public Builder setAssetGroups(int i, AssetGroup.Builder builder) {
            copyOnWrite();
            ((ListAssetGroupsResponse) this.instance).setAssetGroups(i, (AssetGroup) builder.build());
            return this;
        }

        public Builder setPagination(PaginationResponse.Builder builder) {
            copyOnWrite();
            ((ListAssetGroupsResponse) this.instance).setPagination((PaginationResponse) builder.build());
            return this;
        }

        public Builder addAssetGroups(AssetGroup.Builder builder) {
            copyOnWrite();
            ((ListAssetGroupsResponse) this.instance).addAssetGroups((AssetGroup) builder.build());
            return this;
        }

        public Builder addAssetGroups(int i, AssetGroup.Builder builder) {
            copyOnWrite();
            ((ListAssetGroupsResponse) this.instance).addAssetGroups(i, (AssetGroup) builder.build());
            return this;
        }
    }

    private void addAssetGroups(int i, AssetGroup assetGroup) {
        assetGroup.getClass();
        ensureAssetGroupsIsMutable();
        this.assetGroups_.add(i, assetGroup);
    }

    public static Builder newBuilder(ListAssetGroupsResponse listAssetGroupsResponse) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(listAssetGroupsResponse);
    }

    public static ListAssetGroupsResponse parseDelimitedFrom(InputStream stream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ListAssetGroupsResponse) parseDelimitedFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
    }

    public static ListAssetGroupsResponse parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (ListAssetGroupsResponse) parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static ListAssetGroupsResponse parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return (ListAssetGroupsResponse) parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static ListAssetGroupsResponse parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (ListAssetGroupsResponse) parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static ListAssetGroupsResponse parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return (ListAssetGroupsResponse) parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static ListAssetGroupsResponse parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (ListAssetGroupsResponse) parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static ListAssetGroupsResponse parseFrom(InputStream inputStream) throws IOException {
        return (ListAssetGroupsResponse) parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ListAssetGroupsResponse parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (ListAssetGroupsResponse) parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static ListAssetGroupsResponse parseFrom(CodedInputStream codedInputStream) throws IOException {
        return (ListAssetGroupsResponse) parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static ListAssetGroupsResponse parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (ListAssetGroupsResponse) parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }
}
