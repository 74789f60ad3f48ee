package ai.vallavex.avatarkit.model.platform.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class CreateAssetGroupFromZipRequest extends
        GeneratedMessageLite<
                CreateAssetGroupFromZipRequest, CreateAssetGroupFromZipRequest.Builder> implements
        CreateAssetGroupFromZipRequestOrBuilder {
    private CreateAssetGroupFromZipRequest() {
        zipUrl_ = "";
        name_ = "";
        userId_ = "";
        taskId_ = "";
        materialId_ = "";
    }

    private int bitField0_;
    public static final int ZIP_URL_FIELD_NUMBER = 1;
    private String zipUrl_;

    /**
     * <code>string zip_url = 1;</code>
     * 
     * @return The zipUrl.
     */
    @Override
    public String getZipUrl() {
        return zipUrl_;
    }

    /**
     * <code>string zip_url = 1;</code>
     * 
     * @return The bytes for zipUrl.
     */
    @Override
    public ByteString getZipUrlBytes() {
        return ByteString.copyFromUtf8(zipUrl_);
    }

    /**
     * <code>string zip_url = 1;</code>
     * 
     * @param value The zipUrl to set.
     */
    private void setZipUrl(
            @SuppressWarnings("UnusedVariable") String value) {
        value.getClass();

        zipUrl_ = value;
    }

    /**
     * <code>string zip_url = 1;</code>
     * 
     * @param value The bytes for zipUrl to set.
     */
    private void setZipUrlBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        zipUrl_ = value.toStringUtf8();
    }

    /**
     * <code>string zip_url = 1;</code>
     */
    private void clearZipUrl() {

        zipUrl_ = getDefaultInstance().getZipUrl();
    }

    public static final int NAME_FIELD_NUMBER = 2;
    private String name_;

    /**
     * <code>string name = 2;</code>
     * 
     * @return The name.
     */
    @Override
    public String getName() {
        return name_;
    }

    /**
     * <code>string name = 2;</code>
     * 
     * @return The bytes for name.
     */
    @Override
    public ByteString getNameBytes() {
        return ByteString.copyFromUtf8(name_);
    }

    /**
     * <code>string name = 2;</code>
     * 
     * @param value The name to set.
     */
    private void setName(
            @SuppressWarnings("UnusedVariable") String value) {
        value.getClass();

        name_ = value;
    }

    /**
     * <code>string name = 2;</code>
     * 
     * @param value The bytes for name to set.
     */
    private void setNameBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        name_ = value.toStringUtf8();
    }

    /**
     * <code>string name = 2;</code>
     */
    private void clearName() {

        name_ = getDefaultInstance().getName();
    }

    public static final int USER_ID_FIELD_NUMBER = 3;
    private String userId_;

    /**
     * <code>string user_id = 3;</code>
     * 
     * @return The userId.
     */
    @Override
    public String getUserId() {
        return userId_;
    }

    /**
     * <code>string user_id = 3;</code>
     * 
     * @return The bytes for userId.
     */
    @Override
    public ByteString getUserIdBytes() {
        return ByteString.copyFromUtf8(userId_);
    }

    /**
     * <code>string user_id = 3;</code>
     * 
     * @param value The userId to set.
     */
    private void setUserId(
            @SuppressWarnings("UnusedVariable") String value) {
        value.getClass();

        userId_ = value;
    }

    /**
     * <code>string user_id = 3;</code>
     * 
     * @param value The bytes for userId to set.
     */
    private void setUserIdBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        userId_ = value.toStringUtf8();
    }

    /**
     * <code>string user_id = 3;</code>
     */
    private void clearUserId() {

        userId_ = getDefaultInstance().getUserId();
    }

    public static final int TASK_ID_FIELD_NUMBER = 4;
    private String taskId_;

    /**
     * <code>optional string task_id = 4;</code>
     * 
     * @return Whether the taskId field is set.
     */
    @Override
    public boolean hasTaskId() {
        return ((bitField0_ & 0x00000001) != 0);
    }

    /**
     * <code>optional string task_id = 4;</code>
     * 
     * @return The taskId.
     */
    @Override
    public String getTaskId() {
        return taskId_;
    }

    /**
     * <code>optional string task_id = 4;</code>
     * 
     * @return The bytes for taskId.
     */
    @Override
    public ByteString getTaskIdBytes() {
        return ByteString.copyFromUtf8(taskId_);
    }

    /**
     * <code>optional string task_id = 4;</code>
     * 
     * @param value The taskId to set.
     */
    private void setTaskId(
            @SuppressWarnings("UnusedVariable") String value) {
        value.getClass();
        bitField0_ |= 0x00000001;
        taskId_ = value;
    }

    /**
     * <code>optional string task_id = 4;</code>
     * 
     * @param value The bytes for taskId to set.
     */
    private void setTaskIdBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        taskId_ = value.toStringUtf8();
        bitField0_ |= 0x00000001;
    }

    /**
     * <code>optional string task_id = 4;</code>
     */
    private void clearTaskId() {
        bitField0_ = (bitField0_ & ~0x00000001);
        taskId_ = getDefaultInstance().getTaskId();
    }

    public static final int MATERIAL_ID_FIELD_NUMBER = 5;
    private String materialId_;

    /**
     * <code>optional string material_id = 5;</code>
     * 
     * @return Whether the materialId field is set.
     */
    @Override
    public boolean hasMaterialId() {
        return ((bitField0_ & 0x00000002) != 0);
    }

    /**
     * <code>optional string material_id = 5;</code>
     * 
     * @return The materialId.
     */
    @Override
    public String getMaterialId() {
        return materialId_;
    }

    /**
     * <code>optional string material_id = 5;</code>
     * 
     * @return The bytes for materialId.
     */
    @Override
    public ByteString getMaterialIdBytes() {
        return ByteString.copyFromUtf8(materialId_);
    }

    /**
     * <code>optional string material_id = 5;</code>
     * 
     * @param value The materialId to set.
     */
    private void setMaterialId(
            @SuppressWarnings("UnusedVariable") String value) {
        value.getClass();
        bitField0_ |= 0x00000002;
        materialId_ = value;
    }

    /**
     * <code>optional string material_id = 5;</code>
     * 
     * @param value The bytes for materialId to set.
     */
    private void setMaterialIdBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        materialId_ = value.toStringUtf8();
        bitField0_ |= 0x00000002;
    }

    /**
     * <code>optional string material_id = 5;</code>
     */
    private void clearMaterialId() {
        bitField0_ = (bitField0_ & ~0x00000002);
        materialId_ = getDefaultInstance().getMaterialId();
    }

    public static CreateAssetGroupFromZipRequest parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CreateAssetGroupFromZipRequest parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CreateAssetGroupFromZipRequest parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CreateAssetGroupFromZipRequest parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CreateAssetGroupFromZipRequest parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CreateAssetGroupFromZipRequest parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CreateAssetGroupFromZipRequest parseFrom(InputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CreateAssetGroupFromZipRequest parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CreateAssetGroupFromZipRequest parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static CreateAssetGroupFromZipRequest parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CreateAssetGroupFromZipRequest parseFrom(CodedInputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CreateAssetGroupFromZipRequest parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(CreateAssetGroupFromZipRequest prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<
            CreateAssetGroupFromZipRequest, Builder> implements
            CreateAssetGroupFromZipRequestOrBuilder {
        // Construct using CreateAssetGroupFromZipRequest.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * <code>string zip_url = 1;</code>
         * 
         * @return The zipUrl.
         */
        @Override
        public String getZipUrl() {
            return instance.getZipUrl();
        }

        /**
         * <code>string zip_url = 1;</code>
         * 
         * @return The bytes for zipUrl.
         */
        @Override
        public ByteString getZipUrlBytes() {
            return instance.getZipUrlBytes();
        }

        /**
         * <code>string zip_url = 1;</code>
         * 
         * @param value
         *            The zipUrl to set.
         * @return This builder for chaining.
         */
        public Builder setZipUrl(
                String value) {
            copyOnWrite();
            instance.setZipUrl(value);
            return this;
        }

        /**
         * <code>string zip_url = 1;</code>
         * 
         * @param value
         *            The bytes for zipUrl to set.
         * @return This builder for chaining.
         */
        public Builder setZipUrlBytes(
                ByteString value) {
            copyOnWrite();
            instance.setZipUrlBytes(value);
            return this;
        }

        /**
         * <code>string zip_url = 1;</code>
         * 
         * @return This builder for chaining.
         */
        public Builder clearZipUrl() {
            copyOnWrite();
            instance.clearZipUrl();
            return this;
        }

        /**
         * <code>string name = 2;</code>
         * 
         * @return The name.
         */
        @Override
        public String getName() {
            return instance.getName();
        }

        /**
         * <code>string name = 2;</code>
         * 
         * @return The bytes for name.
         */
        @Override
        public ByteString getNameBytes() {
            return instance.getNameBytes();
        }

        /**
         * <code>string name = 2;</code>
         * 
         * @param value
         *            The name to set.
         * @return This builder for chaining.
         */
        public Builder setName(
                String value) {
            copyOnWrite();
            instance.setName(value);
            return this;
        }

        /**
         * <code>string name = 2;</code>
         * 
         * @param value
         *            The bytes for name to set.
         * @return This builder for chaining.
         */
        public Builder setNameBytes(
                ByteString value) {
            copyOnWrite();
            instance.setNameBytes(value);
            return this;
        }

        /**
         * <code>string name = 2;</code>
         * 
         * @return This builder for chaining.
         */
        public Builder clearName() {
            copyOnWrite();
            instance.clearName();
            return this;
        }

        /**
         * <code>string user_id = 3;</code>
         * 
         * @return The userId.
         */
        @Override
        public String getUserId() {
            return instance.getUserId();
        }

        /**
         * <code>string user_id = 3;</code>
         * 
         * @return The bytes for userId.
         */
        @Override
        public ByteString getUserIdBytes() {
            return instance.getUserIdBytes();
        }

        /**
         * <code>string user_id = 3;</code>
         * 
         * @param value
         *            The userId to set.
         * @return This builder for chaining.
         */
        public Builder setUserId(
                String value) {
            copyOnWrite();
            instance.setUserId(value);
            return this;
        }

        /**
         * <code>string user_id = 3;</code>
         * 
         * @param value
         *            The bytes for userId to set.
         * @return This builder for chaining.
         */
        public Builder setUserIdBytes(
                ByteString value) {
            copyOnWrite();
            instance.setUserIdBytes(value);
            return this;
        }

        /**
         * <code>string user_id = 3;</code>
         * 
         * @return This builder for chaining.
         */
        public Builder clearUserId() {
            copyOnWrite();
            instance.clearUserId();
            return this;
        }

        /**
         * <code>optional string task_id = 4;</code>
         * 
         * @return Whether the taskId field is set.
         */
        @Override
        public boolean hasTaskId() {
            return instance.hasTaskId();
        }

        /**
         * <code>optional string task_id = 4;</code>
         * 
         * @return The taskId.
         */
        @Override
        public String getTaskId() {
            return instance.getTaskId();
        }

        /**
         * <code>optional string task_id = 4;</code>
         * 
         * @return The bytes for taskId.
         */
        @Override
        public ByteString getTaskIdBytes() {
            return instance.getTaskIdBytes();
        }

        /**
         * <code>optional string task_id = 4;</code>
         * 
         * @param value
         *            The taskId to set.
         * @return This builder for chaining.
         */
        public Builder setTaskId(
                String value) {
            copyOnWrite();
            instance.setTaskId(value);
            return this;
        }

        /**
         * <code>optional string task_id = 4;</code>
         * 
         * @param value
         *            The bytes for taskId to set.
         * @return This builder for chaining.
         */
        public Builder setTaskIdBytes(
                ByteString value) {
            copyOnWrite();
            instance.setTaskIdBytes(value);
            return this;
        }

        /**
         * <code>optional string task_id = 4;</code>
         * 
         * @return This builder for chaining.
         */
        public Builder clearTaskId() {
            copyOnWrite();
            instance.clearTaskId();
            return this;
        }

        /**
         * <code>optional string material_id = 5;</code>
         * 
         * @return Whether the materialId field is set.
         */
        @Override
        public boolean hasMaterialId() {
            return instance.hasMaterialId();
        }

        /**
         * <code>optional string material_id = 5;</code>
         * 
         * @return The materialId.
         */
        @Override
        public String getMaterialId() {
            return instance.getMaterialId();
        }

        /**
         * <code>optional string material_id = 5;</code>
         * 
         * @return The bytes for materialId.
         */
        @Override
        public ByteString getMaterialIdBytes() {
            return instance.getMaterialIdBytes();
        }

        /**
         * <code>optional string material_id = 5;</code>
         * 
         * @param value
         *            The materialId to set.
         * @return This builder for chaining.
         */
        public Builder setMaterialId(
                String value) {
            copyOnWrite();
            instance.setMaterialId(value);
            return this;
        }

        /**
         * <code>optional string material_id = 5;</code>
         * 
         * @param value
         *            The bytes for materialId to set.
         * @return This builder for chaining.
         */
        public Builder setMaterialIdBytes(
                ByteString value) {
            copyOnWrite();
            instance.setMaterialIdBytes(value);
            return this;
        }

        /**
         * <code>optional string material_id = 5;</code>
         * 
         * @return This builder for chaining.
         */
        public Builder clearMaterialId() {
            copyOnWrite();
            instance.clearMaterialId();
            return this;
        }
    }

    @Override
    @SuppressWarnings({ "unchecked", "fallthrough" })
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new CreateAssetGroupFromZipRequest();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "bitField0_",
                        "zipUrl_",
                        "name_",
                        "userId_",
                        "taskId_",
                        "materialId_",
                };
                String info = "\0\u0005\0\u0001\u0001\u0005\u0005\0\0\0\u0001\u0208\u0002\u0208\u0003\u0208" +
                        "\u0004\u1208\0\u0005\u1208\u0001";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<CreateAssetGroupFromZipRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (CreateAssetGroupFromZipRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(
                                    DEFAULT_INSTANCE);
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

    private static final CreateAssetGroupFromZipRequest DEFAULT_INSTANCE;

    static {
        CreateAssetGroupFromZipRequest defaultInstance = new CreateAssetGroupFromZipRequest();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                CreateAssetGroupFromZipRequest.class, defaultInstance);
    }

    public static CreateAssetGroupFromZipRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<CreateAssetGroupFromZipRequest> PARSER;

    public static Parser<CreateAssetGroupFromZipRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
