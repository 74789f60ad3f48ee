// Stand-in for a minified connectivity_plus class that app.bridge.RenderTask kind 18 calls; called members only, plainest bodies.
package app.notification;

import android.net.NetworkCapabilities;

public class NetworkStateSerializer {
    public static Object serialize(NetworkCapabilities capabilities) {
        return null;
    }
}
