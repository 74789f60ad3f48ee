// Stand-in for a minified task-queue class that app.bridge.RenderTask kind 9 calls; called members only, plainest bodies.
package tasks;

import java.util.ArrayList;
import java.util.List;

public class TaskQueue {
    public final List<Object> pending = new ArrayList<>();
    public Object blocker;
}
