// Stand-in for a minified task-queue class that app.bridge.RenderTask kind 9 calls; called members only, plainest bodies.
package jobs;

public class QueuedTask {
    public Runnable action;
}
