// Stand-in for the minified kind-switch handler (0: the response, 1: the failure) of an export that app.avatar.ExportFunction kind 1 enqueues.
package exporter;

import java.util.function.Consumer;
import result.ExportResult;

public final class ExportCallback implements Consumer<Object> {
    public ExportCallback(ExportSession session, ExportResult result, int itemCount, int kind) {}

    @Override
    public void accept(Object value) {}
}
