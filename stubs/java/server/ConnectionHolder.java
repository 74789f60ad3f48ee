// Stand-in for a minified library class that app.bridge.DispatchRunnable kind 8 calls; called members only, plainest bodies.
package server;

import java.util.HashMap;
import java.util.Map;

public class ConnectionHolder {
    public String peer;
    public State state;

    public static class State {
        public Responses responses;
        public boolean connected;

        public void notifyChanged() {
        }
    }

    public static class Responses {
        public Registry registry;
    }

    public static class Registry {
        public final Map<Integer, Object> byPort = new HashMap<>();
    }
}
