// Stand-in for a minified work-scheduler class of a library that app.dispatch.DispatchTask kinds 19 and 20 call; called members only.
package app.work;

public class WorkScheduler {
    public Object started;
    public Object queued;
    public Object keyed;

    public void schedule(WorkItem item) {
    }
}
