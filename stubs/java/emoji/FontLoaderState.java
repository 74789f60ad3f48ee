// Stand-in for a minified emoji2 font loader (an AAR) that app.bridge.DispatchRunnable kind 19 calls; called members only, plainest bodies.
package emoji;

import java.util.concurrent.Executor;

public class FontLoaderState {
    public final Object lock = new Object();
    public Executor executor;

    public void load(FontResultCallback callback) {
    }
}
