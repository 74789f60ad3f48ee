/*
 * Read-only accessors shared by ClientConfigureSession and its Builder, so callers can query
 * sample rate, bitrate, audio format, transport compression and the string-to-string extra
 * parameters without caring which one they hold.
 */
package ai.vallavex.avatarkit.model.driveningress.v2;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.Map;

public interface ClientConfigureSessionOrBuilder extends MessageLiteOrBuilder {

    boolean containsExtraParams(String key);

    AudioFormat getAudioFormat();

    int getAudioFormatValue();

    int getBitrate();

    @Override
    MessageLite getDefaultInstanceForType();

    @Deprecated
    Map<String, String> getExtraParams();

    int getExtraParamsCount();

    Map<String, String> getExtraParamsMap();

    String getExtraParamsOrDefault(String key, String defaultValue);

    /**
     * In both shown implementations, this throws IllegalArgumentException when the key is absent.
     */
    String getExtraParamsOrThrow(String key);

    int getSampleRate();

    TransportCompression getTransportCompression();

    int getTransportCompressionValue();

    @Override
    boolean isInitialized();
}
