// Stand-in for a minified thread-holder class that app.bridge.RenderTask kind 15 calls; called members only, plainest bodies.
package threads;

public class ThreadHolder {
}
