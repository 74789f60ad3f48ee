// Stand-in for a minified latch class that app.bridge.RenderTask kind 11 calls; called members only, plainest bodies.
package codec;

public class CountingLatch {
    public final Object lock = new Object();
    public boolean stopped;
    public int pendingCount;
    public Throwable error;

    public void onDrained() {
    }
}
