// Stand-in for a minified vsync class that app.bridge.RenderTask kind 23 calls; called members only, plainest bodies.
package vsync;

public class FrameCounter {
    public int pendingFrames;
}
