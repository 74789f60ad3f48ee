// Stand-in for a minified library class that app.bridge.DispatchRunnable kind 8 calls; called members only, plainest bodies.
package server;

public class ServerHandle {
    public int localPort;

    public Object registration() {
        return null;
    }
}
