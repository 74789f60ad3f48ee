package ai.vallavex.avatarkit.model.driveningress.v1;

import com.google.protobuf.AbstractMessageLite;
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

/**
 * Protobuf message carrying a request id, audio bytes and an end flag.
 */
public final class ClientAudioInputData extends
        GeneratedMessageLite<ClientAudioInputData, ClientAudioInputData.Builder> implements
        ClientAudioInputDataOrBuilder {
    private ClientAudioInputData() {
        reqId_ = "";
        audio_ = ByteString.EMPTY;
    }

    public static final int REQ_ID_FIELD_NUMBER = 1;
    private String reqId_;

    /**
     * <code>string req_id = 1;</code>
     * 
     * @return The reqId.
     */
    @Override
    public String getReqId() {
        return reqId_;
    }

    /**
     * <code>string req_id = 1;</code>
     * 
     * @return The bytes for reqId.
     */
    @Override
    public ByteString getReqIdBytes() {
        return ByteString.copyFromUtf8(reqId_);
    }

    /**
     * <code>string req_id = 1;</code>
     * 
     * @param value
     *            The reqId to set.
     */
    private void setReqId(
            String value) {
        value.getClass();
        reqId_ = value;
    }

    /**
     * <code>string req_id = 1;</code>
     */
    private void clearReqId() {
        reqId_ = getDefaultInstance().getReqId();
    }

    /**
     * <code>string req_id = 1;</code>
     * 
     * @param value
     *            The bytes for reqId to set.
     */
    private void setReqIdBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        reqId_ = value.toStringUtf8();
    }

    public static final int AUDIO_FIELD_NUMBER = 2;
    private ByteString audio_;

    /**
     * <code>bytes audio = 2;</code>
     * 
     * @return The audio.
     */
    @Override
    public ByteString getAudio() {
        return audio_;
    }

    /**
     * <code>bytes audio = 2;</code>
     * 
     * @param value
     *            The audio to set.
     */
    private void setAudio(ByteString value) {
        value.getClass();
        audio_ = value;
    }

    /**
     * <code>bytes audio = 2;</code>
     */
    private void clearAudio() {
        audio_ = getDefaultInstance().getAudio();
    }

    public static final int END_FIELD_NUMBER = 3;
    private boolean end_;

    /**
     * <code>bool end = 3;</code>
     * 
     * @return The end.
     */
    @Override
    public boolean getEnd() {
        return end_;
    }

    /**
     * <code>bool end = 3;</code>
     * 
     * @param value
     *            The end to set.
     */
    private void setEnd(boolean value) {

        end_ = value;
    }

    /**
     * <code>bool end = 3;</code>
     */
    private void clearEnd() {

        end_ = false;
    }

    public static ClientAudioInputData parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static ClientAudioInputData parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ClientAudioInputData parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static ClientAudioInputData parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ClientAudioInputData parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static ClientAudioInputData parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ClientAudioInputData parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ClientAudioInputData parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ClientAudioInputData parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static ClientAudioInputData parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ClientAudioInputData parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static ClientAudioInputData parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(ClientAudioInputData prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Builder for {@link ClientAudioInputData}.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    ClientAudioInputData, Builder> implements
            ClientAudioInputDataOrBuilder {
        // Construct using
        // ai.vallavex.avatarkit.model.driveningress.v1.ClientAudioInputData.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * <code>string req_id = 1;</code>
         * 
         * @return The reqId.
         */
        @Override
        public String getReqId() {
            return instance.getReqId();
        }

        /**
         * <code>string req_id = 1;</code>
         * 
         * @return The bytes for reqId.
         */
        @Override
        public ByteString getReqIdBytes() {
            return instance.getReqIdBytes();
        }

        /**
         * <code>string req_id = 1;</code>
         * 
         * @param value
         *            The reqId to set.
         * @return This builder for chaining.
         */
        public Builder setReqId(
                String value) {
            copyOnWrite();
            instance.setReqId(value);
            return this;
        }

        /**
         * <code>string req_id = 1;</code>
         * 
         * @return This builder for chaining.
         */
        public Builder clearReqId() {
            copyOnWrite();
            instance.clearReqId();
            return this;
        }

        /**
         * <code>string req_id = 1;</code>
         * 
         * @param value
         *            The bytes for reqId to set.
         * @return This builder for chaining.
         */
        public Builder setReqIdBytes(
                ByteString value) {
            copyOnWrite();
            instance.setReqIdBytes(value);
            return this;
        }

        /**
         * <code>bytes audio = 2;</code>
         * 
         * @return The audio.
         */
        @Override
        public ByteString getAudio() {
            return instance.getAudio();
        }

        /**
         * <code>bytes audio = 2;</code>
         * 
         * @param value
         *            The audio to set.
         * @return This builder for chaining.
         */
        public Builder setAudio(ByteString value) {
            copyOnWrite();
            instance.setAudio(value);
            return this;
        }

        /**
         * <code>bytes audio = 2;</code>
         * 
         * @return This builder for chaining.
         */
        public Builder clearAudio() {
            copyOnWrite();
            instance.clearAudio();
            return this;
        }

        /**
         * <code>bool end = 3;</code>
         * 
         * @return The end.
         */
        @Override
        public boolean getEnd() {
            return instance.getEnd();
        }

        /**
         * <code>bool end = 3;</code>
         * 
         * @param value
         *            The end to set.
         * @return This builder for chaining.
         */
        public Builder setEnd(boolean value) {
            copyOnWrite();
            instance.setEnd(value);
            return this;
        }

        /**
         * <code>bool end = 3;</code>
         * 
         * @return This builder for chaining.
         */
        public Builder clearEnd() {
            copyOnWrite();
            instance.clearEnd();
            return this;
        }
    }

    // Dispatches the lite runtime's per-message operations.
    @Override
    @SuppressWarnings({ "unchecked", "fallthrough" })
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ClientAudioInputData();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "reqId_",
                        "audio_",
                        "end_",
                };
                String info = "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\n" +
                        "\u0003\u0007";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }

            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<ClientAudioInputData> parser = PARSER;
                if (parser == null) {
                    synchronized (ClientAudioInputData.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<ClientAudioInputData>(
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
        throw new NullPointerException();
    }

    private static final ClientAudioInputData DEFAULT_INSTANCE;
    static {
        ClientAudioInputData defaultInstance = new ClientAudioInputData();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                ClientAudioInputData.class, defaultInstance);
    }

    public static ClientAudioInputData getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<ClientAudioInputData> PARSER;

    public static Parser<ClientAudioInputData> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
