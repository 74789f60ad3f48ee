package ai.vallavex.avatarkit.model.driveningress.v2;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.InputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.Map;

public final class ClientConfigureSession extends GeneratedMessageLite<ClientConfigureSession, ClientConfigureSession.Builder> implements ClientConfigureSessionOrBuilder {

    public static final int AUDIO_FORMAT_FIELD_NUMBER = 3;
    public static final int BITRATE_FIELD_NUMBER = 2;
    public static final int EXTRA_PARAMS_FIELD_NUMBER = 8;
    private static volatile Parser<ClientConfigureSession> PARSER;
    private static final ClientConfigureSession DEFAULT_INSTANCE;
    public static final int SAMPLE_RATE_FIELD_NUMBER = 1;
    public static final int TRANSPORT_COMPRESSION_FIELD_NUMBER = 4;
    private int audioFormat_;
    private int bitrate_;
    private MapFieldLite<String, String> extraParams_ = MapFieldLite.emptyMapField();
    private int sampleRate_;
    private int transportCompression_;

    private ClientConfigureSession() {
    }

    public static final class ExtraParamsDefaultEntryHolder {
        static final MapEntryLite<String, String> defaultEntry;

        private ExtraParamsDefaultEntryHolder() {
        }

        static {
            WireFormat.FieldType stringType = WireFormat.FieldType.STRING;
            defaultEntry = MapEntryLite.newDefaultInstance(stringType, "", stringType, "");
        }
    }

    static {
        ClientConfigureSession defaultInstance = new ClientConfigureSession();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ClientConfigureSession.class, defaultInstance);
    }

    private void clearAudioFormat() {
        this.audioFormat_ = 0;
    }

    private void clearBitrate() {
        this.bitrate_ = 0;
    }

    private void clearSampleRate() {
        this.sampleRate_ = 0;
    }

    private void clearTransportCompression() {
        this.transportCompression_ = 0;
    }

    public static ClientConfigureSession getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private MapFieldLite<String, String> internalGetExtraParams() {
        return this.extraParams_;
    }

    // Replaces the shared immutable map with a writable copy before the first change.
    private MapFieldLite<String, String> internalGetMutableExtraParams() {
        if (!this.extraParams_.isMutable()) {
            this.extraParams_ = this.extraParams_.mutableCopy();
        }
        return this.extraParams_;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static ClientConfigureSession parseDelimitedFrom(InputStream input) throws IOException {
        return (ClientConfigureSession) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ClientConfigureSession parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (ClientConfigureSession) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<ClientConfigureSession> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setAudioFormat(AudioFormat value) {
        this.audioFormat_ = value.getNumber();
    }

    private void setAudioFormatValue(int value) {
        this.audioFormat_ = value;
    }

    private void setBitrate(int value) {
        this.bitrate_ = value;
    }

    private void setSampleRate(int value) {
        this.sampleRate_ = value;
    }

    private void setTransportCompression(TransportCompression value) {
        this.transportCompression_ = value.getNumber();
    }

    private void setTransportCompressionValue(int value) {
        this.transportCompression_ = value;
    }

    @Override
    public boolean containsExtraParams(String key) {
        key.getClass();
        return internalGetExtraParams().containsKey(key);
    }

    // Dispatches on the ordinal of the requested operation.
    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        int ordinal = method.ordinal();
        if (ordinal == 0) {
            return (byte) 1;
        }
        if (ordinal == 2) {
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0000\u0001\b\u0005\u0001\u0000\u0000\u0001\u0004\u0002\u0004\u0003\f\u0004\f\b2", new Object[]{"sampleRate_", "bitrate_", "audioFormat_", "transportCompression_", "extraParams_", ExtraParamsDefaultEntryHolder.defaultEntry});
        }
        if (ordinal == 3) {
            return new ClientConfigureSession();
        }
        if (ordinal == 4) {
            return new Builder();
        }
        if (ordinal == 5) {
            return DEFAULT_INSTANCE;
        }
        if (ordinal == 6) {
            Parser<ClientConfigureSession> parser = PARSER;
            if (parser == null) {
                synchronized (ClientConfigureSession.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
            }
            return parser;
        }
        throw null;
    }

    @Override
    public AudioFormat getAudioFormat() {
        AudioFormat forNumber = AudioFormat.forNumber(this.audioFormat_);
        return forNumber == null ? AudioFormat.UNRECOGNIZED : forNumber;
    }

    @Override
    public int getAudioFormatValue() {
        return this.audioFormat_;
    }

    @Override
    public int getBitrate() {
        return this.bitrate_;
    }

    @Override
    @Deprecated
    public Map<String, String> getExtraParams() {
        return getExtraParamsMap();
    }

    @Override
    public int getExtraParamsCount() {
        return internalGetExtraParams().size();
    }

    @Override
    public Map<String, String> getExtraParamsMap() {
        return Collections.unmodifiableMap(internalGetExtraParams());
    }

    @Override
    public String getExtraParamsOrDefault(String key, String defaultValue) {
        key.getClass();
        MapFieldLite<String, String> internalGetExtraParams = internalGetExtraParams();
        return internalGetExtraParams.containsKey(key) ? (String) internalGetExtraParams.get(key) : defaultValue;
    }

    @Override
    public String getExtraParamsOrThrow(String key) {
        key.getClass();
        MapFieldLite<String, String> internalGetExtraParams = internalGetExtraParams();
        if (internalGetExtraParams.containsKey(key)) {
            return (String) internalGetExtraParams.get(key);
        }
        throw new IllegalArgumentException();
    }

    @Override
    public int getSampleRate() {
        return this.sampleRate_;
    }

    @Override
    public TransportCompression getTransportCompression() {
        TransportCompression forNumber = TransportCompression.forNumber(this.transportCompression_);
        return forNumber == null ? TransportCompression.UNRECOGNIZED : forNumber;
    }

    @Override
    public int getTransportCompressionValue() {
        return this.transportCompression_;
    }

    public static Builder newBuilder(ClientConfigureSession prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static ClientConfigureSession parseDelimitedFrom(InputStream input, ExtensionRegistryLite registry) throws IOException {
        return (ClientConfigureSession) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, registry);
    }

    public static ClientConfigureSession parseFrom(ByteBuffer data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return (ClientConfigureSession) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
    }

    public static ClientConfigureSession parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (ClientConfigureSession) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ClientConfigureSession parseFrom(ByteString data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return (ClientConfigureSession) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
    }

    public static ClientConfigureSession parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (ClientConfigureSession) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ClientConfigureSession parseFrom(byte[] data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return (ClientConfigureSession) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
    }

    public static ClientConfigureSession parseFrom(InputStream input) throws IOException {
        return (ClientConfigureSession) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ClientConfigureSession parseFrom(InputStream input, ExtensionRegistryLite registry) throws IOException {
        return (ClientConfigureSession) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, registry);
    }

    public static ClientConfigureSession parseFrom(CodedInputStream input) throws IOException {
        return (ClientConfigureSession) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ClientConfigureSession parseFrom(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
        return (ClientConfigureSession) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, registry);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ClientConfigureSession, Builder> implements ClientConfigureSessionOrBuilder {

        public Builder clearAudioFormat() {
            copyOnWrite();
            ((ClientConfigureSession) this.instance).clearAudioFormat();
            return this;
        }

        public Builder clearBitrate() {
            copyOnWrite();
            ((ClientConfigureSession) this.instance).clearBitrate();
            return this;
        }

        public Builder clearExtraParams() {
            copyOnWrite();
            ((ClientConfigureSession) this.instance).internalGetMutableExtraParams().clear();
            return this;
        }

        public Builder clearSampleRate() {
            copyOnWrite();
            ((ClientConfigureSession) this.instance).clearSampleRate();
            return this;
        }

        public Builder clearTransportCompression() {
            copyOnWrite();
            ((ClientConfigureSession) this.instance).clearTransportCompression();
            return this;
        }

        @Override
        public boolean containsExtraParams(String key) {
            key.getClass();
            return ((ClientConfigureSession) this.instance).getExtraParamsMap().containsKey(key);
        }

        @Override
        public AudioFormat getAudioFormat() {
            return ((ClientConfigureSession) this.instance).getAudioFormat();
        }

        @Override
        public int getAudioFormatValue() {
            return ((ClientConfigureSession) this.instance).getAudioFormatValue();
        }

        @Override
        public int getBitrate() {
            return ((ClientConfigureSession) this.instance).getBitrate();
        }

        @Override
        @Deprecated
        public Map<String, String> getExtraParams() {
            return getExtraParamsMap();
        }

        @Override
        public int getExtraParamsCount() {
            return ((ClientConfigureSession) this.instance).getExtraParamsMap().size();
        }

        @Override
        public Map<String, String> getExtraParamsMap() {
            return Collections.unmodifiableMap(((ClientConfigureSession) this.instance).getExtraParamsMap());
        }

        @Override
        public String getExtraParamsOrDefault(String key, String defaultValue) {
            key.getClass();
            Map<String, String> extraParamsMap = ((ClientConfigureSession) this.instance).getExtraParamsMap();
            return extraParamsMap.containsKey(key) ? extraParamsMap.get(key) : defaultValue;
        }

        @Override
        public String getExtraParamsOrThrow(String key) {
            key.getClass();
            Map<String, String> extraParamsMap = ((ClientConfigureSession) this.instance).getExtraParamsMap();
            if (extraParamsMap.containsKey(key)) {
                return extraParamsMap.get(key);
            }
            throw new IllegalArgumentException();
        }

        @Override
        public int getSampleRate() {
            return ((ClientConfigureSession) this.instance).getSampleRate();
        }

        @Override
        public TransportCompression getTransportCompression() {
            return ((ClientConfigureSession) this.instance).getTransportCompression();
        }

        @Override
        public int getTransportCompressionValue() {
            return ((ClientConfigureSession) this.instance).getTransportCompressionValue();
        }

        public Builder putAllExtraParams(Map<String, String> values) {
            copyOnWrite();
            ((ClientConfigureSession) this.instance).internalGetMutableExtraParams().putAll(values);
            return this;
        }

        public Builder putExtraParams(String key, String value) {
            key.getClass();
            value.getClass();
            copyOnWrite();
            ((ClientConfigureSession) this.instance).internalGetMutableExtraParams().put(key, value);
            return this;
        }

        public Builder removeExtraParams(String key) {
            key.getClass();
            copyOnWrite();
            ((ClientConfigureSession) this.instance).internalGetMutableExtraParams().remove(key);
            return this;
        }

        public Builder setAudioFormat(AudioFormat value) {
            copyOnWrite();
            ((ClientConfigureSession) this.instance).setAudioFormat(value);
            return this;
        }

        public Builder setAudioFormatValue(int value) {
            copyOnWrite();
            ((ClientConfigureSession) this.instance).setAudioFormatValue(value);
            return this;
        }

        public Builder setBitrate(int value) {
            copyOnWrite();
            ((ClientConfigureSession) this.instance).setBitrate(value);
            return this;
        }

        public Builder setSampleRate(int value) {
            copyOnWrite();
            ((ClientConfigureSession) this.instance).setSampleRate(value);
            return this;
        }

        public Builder setTransportCompression(TransportCompression value) {
            copyOnWrite();
            ((ClientConfigureSession) this.instance).setTransportCompression(value);
            return this;
        }

        public Builder setTransportCompressionValue(int value) {
            copyOnWrite();
            ((ClientConfigureSession) this.instance).setTransportCompressionValue(value);
            return this;
        }

        private Builder() {
            super(ClientConfigureSession.DEFAULT_INSTANCE);
        }
    }
}
