// Stand-in for the minified holder of OpenTelemetry's suppress-instrumentation context key that app.avatar.ExportFunction kind 1 sets while it enqueues.
package instrumentation;

import io.opentelemetry.context.ContextKey;

public final class InstrumentationKeys {
    public static final ContextKey<Boolean> SUPPRESS = ContextKey.named("suppress_instrumentation");

    private InstrumentationKeys() {}
}
