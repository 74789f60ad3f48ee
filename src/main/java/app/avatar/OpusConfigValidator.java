/*
 * Checks that an audio configuration requesting Opus uplink uses a sample rate Opus accepts. A
 * config comes back unchanged when the flag is off, the input format is already OPUS, or the rate
 * is in opusRates. Otherwise a warning and a telemetry event are emitted, and a copy with the flag
 * cleared is returned.
 */
package app.avatar;

import java.util.List;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;

public abstract class OpusConfigValidator {
    public static final List opusRates;
    public static final List supportedRates;

    static {
        opusRates = CollectionsKt.listOf(8000, 16000, 24000, 48000);
        supportedRates = CollectionsKt.listOf(8000, 16000, 22050, 24000, 32000, 44100, 48000);
    }

    public static final AudioConfig validateUplink(AudioConfig audioConfig) {
        if (audioConfig.opusUplinkEnabled && audioConfig.inputAudioFormat != AudioCodec.OPUS) {
            // The rate is boxed because List.contains compares with equals against the list's
            // Integer elements.
            Integer numValueOf = Integer.valueOf(audioConfig.sampleRate);
            if (opusRates.contains(numValueOf)) {
                return audioConfig;
            }
            AvatarTracker.INSTANCE.warn("AvatarController", "opusUplinkEnabled=true but sampleRate=" + audioConfig.sampleRate + " is not Opus-compatible (supported: " + opusRates + "); disabling Opus uplink, sending raw PCM.", null);
            AvatarTracker.INSTANCE.recordEvent(LogLevel.WARNING, "opus_uplink_disabled_unsupported_rate", new Pair[]{new Pair("sample_rate", String.valueOf(audioConfig.sampleRate)), new Pair("supported_rates", CollectionsKt.joinToString((Iterable) opusRates, ",", "", "", -1, "...", null))}, false);
            // The copy keeps the rate, bitrate and format. For example, 44100 is in supportedRates
            // but not in opusRates, so it reaches this line and raw PCM is sent instead.
            audioConfig = new AudioConfig(audioConfig.sampleRate, audioConfig.opusBitrate, audioConfig.inputAudioFormat, false);
        }
        return audioConfig;
    }
}
