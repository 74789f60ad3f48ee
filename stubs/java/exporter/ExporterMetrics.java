// Stand-in for the minified OTLP exporter's self-metrics that app.avatar.ExportFunction kind 1 counts seen items on.
package exporter;

import io.opentelemetry.api.common.Attributes;
import io.opentelemetry.api.metrics.LongCounter;
import io.opentelemetry.api.metrics.Meter;
import io.opentelemetry.api.metrics.MeterProvider;
import java.util.function.Supplier;

public final class ExporterMetrics {
    public final Supplier<MeterProvider> meterProvider;
    public final String exporterName;
    public final Attributes attributes;
    public LongCounter seenCounter;

    public ExporterMetrics(Supplier<MeterProvider> meterProvider, String exporterName, Attributes attributes) {
        this.meterProvider = meterProvider;
        this.exporterName = exporterName;
        this.attributes = attributes;
    }

    public Meter meter() {
        return meterProvider.get().get(exporterName);
    }
}
