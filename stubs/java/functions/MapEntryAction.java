// Stand-in for the minified kind-switch action that app.avatar.ExportFunction kind 1 runs on each export header (kind 4).
package functions;

import java.util.function.BiConsumer;
import okhttp3.Request;

public final class MapEntryAction implements BiConsumer<Object, Object> {
    public MapEntryAction(Request.Builder builder, int kind) {}

    @Override
    public void accept(Object key, Object value) {}
}
