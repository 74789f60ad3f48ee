// Stand-in for a minified library class that app.bridge.DispatchRunnable kind 8 calls; called members only.
package server;

public class ServerSession {
    public Session session;

    public static class Session {
        public Object slot;
    }
}
