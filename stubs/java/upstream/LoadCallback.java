// Stand-in for media3's loader callback (minified) that app/deviceid/DeviceIdProvider.kt implements.
package upstream;

import errors.LoadErrorAction;
import java.io.IOException;

/**
 * Unlike media3's Loader.Callback, which is generic over the Loadable type, this stub's methods
 * take a plain Loadable.
 */
public interface LoadCallback {
    void onLoadCanceled(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs, boolean released);

    void onLoadCompleted(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs);

    LoadErrorAction onLoadError(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs, IOException error, int errorCount);
}
