// Stand-in for a minified connectivity_plus class that app.bridge.RenderTask kind 18 calls; called members only, plainest bodies.
package connectivity;

import io.flutter.plugin.common.EventChannel;

public class NetworkCallbackHolder {
    public EventChannel.EventSink eventSink;
    public Connectivity connectivity;

    public static class Connectivity {
        public Object manager;
    }
}
