// Stand-in for a minified vsync class that app.bridge.RenderTask kind 22 calls; called members only, plainest bodies.
package vsync;

public class VsyncController {
    public Scheduler frameScheduler;

    public interface Scheduler {
        void schedule();
    }
}
