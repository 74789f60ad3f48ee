// Stand-in for a minified media3 class that app.bridge.RenderTask kinds 1 and 3 call; called members only, plainest bodies.
package analytics;

public class ControllerState {
    public final ListenerSet listeners = new ListenerSet();

    public Object currentEventTime() {
        return null;
    }

    public void sendEvent(Object eventTime, int eventId, Object event) {
    }

    public static class ListenerSet {
        public void release() {
        }
    }
}
