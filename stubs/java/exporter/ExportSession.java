// Stand-in for the minified OTLP HTTP exporter whose export app.avatar.ExportFunction kind 1 runs.
package exporter;

import java.util.concurrent.atomic.AtomicBoolean;
import sender.HttpSender;

public final class ExportSession {
    public final AtomicBoolean isShutdown = new AtomicBoolean();
    public final ExporterMetrics metrics;
    public final HttpSender sender;

    public ExportSession(ExporterMetrics metrics, HttpSender sender) {
        this.metrics = metrics;
        this.sender = sender;
    }
}
