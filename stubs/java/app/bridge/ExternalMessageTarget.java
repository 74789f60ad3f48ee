// Stand-in for a minified media3 class that app.bridge.RenderTask kind 2 calls; called members only, plainest bodies.
package app.bridge;

public class ExternalMessageTarget {
    public Target handler;
    public int type;
    public Object message;

    public void markAsProcessed(boolean processed) {
    }

    public interface Target {
        void handleMessage(int type, Object message) throws MessageDeliveryException;
    }
}
