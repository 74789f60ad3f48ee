package app.avatar;

import java.util.Map;

/**
 * Receives telemetry: spans that are opened or recorded with millisecond times, and success
 * samples.
 */
public interface TelemetrySink {
    MetricsListener startSpan(String name, long startMillis, Map attributes);

    /**
     * durationMillis may be null when no duration is known.
     */
    void recordSample(boolean success, Long durationMillis, Map attributes);

    void recordSpan(String name, long startMillis, long endMillis, Map attributes);
}
