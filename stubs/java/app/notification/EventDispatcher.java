// Stand-in for a minified media3 (ExoPlayer) class that app.dispatch.DispatchTask calls; called members only.
package app.notification;

public class EventDispatcher {
    public Object listener;

    public void dispatch() {
    }

    public void dispatch(app.event.Event event, Object payload) {
    }
}
