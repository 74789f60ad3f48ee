package app.avatar;

import java.util.Map;

public interface MetricsListener {

    /**
     * Both time arguments are milliseconds; fields is a raw, untyped Map.
     */
    void onReport(String stage,
                  long durationMs,
                  long sinceStartMs,
                  Map fields,
                  boolean includeSnapshot);

    void onTick(long elapsedMs);
}
