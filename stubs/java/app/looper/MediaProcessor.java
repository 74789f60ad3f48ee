// Stand-in for a minified media3 (ExoPlayer) class that app.dispatch.DispatchTask calls; called members only.
package app.looper;

import app.notification.EventDispatcher;
import java.util.concurrent.atomic.AtomicReference;

public class MediaProcessor {
    public final AtomicReference<Object> latestResult = new AtomicReference<>();
    public Object config;

    public Object process(EventDispatcher dispatcher, Object config, int flags) {
        return null;
    }
}
