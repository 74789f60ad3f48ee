// Stand-in for the minified holder of OpenTelemetry's context storage that app.avatar.ExportFunction kind 1 attaches its context to.
package context;

import io.opentelemetry.context.ContextStorage;

public final class ScopeStorage {
    public static final ContextStorage instance = ContextStorage.get();

    private ScopeStorage() {}
}
