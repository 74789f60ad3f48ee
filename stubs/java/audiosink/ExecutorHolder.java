// Stand-in for a minified media3 (ExoPlayer) audio-sink class that app.bridge.DispatchRunnable kind 2 calls; called members only.
package audiosink;

import java.util.concurrent.ExecutorService;

public class ExecutorHolder {
    public static final Object lockObject = new Object();
    public static int refCount;
    public static ExecutorService sharedExecutor;
}
