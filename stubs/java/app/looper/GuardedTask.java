// Stand-in for a minified media3 (ExoPlayer) class that app.dispatch.DispatchTask calls; called members only.
package app.looper;

public class GuardedTask {
    public Signal signal;
    public State state;

    public static class Signal {
        public void prepare() {
        }
    }

    public static class State {
        public final Object lock = new Object();

        public void refresh() {
        }
    }
}
