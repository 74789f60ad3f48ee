// Stand-in for a minified work-scheduler class of a library that app.dispatch.DispatchTask kinds 19 and 20 call; called members only.
package app.work;

public class WorkStep {
    public Handle handle;
    public Runnable action;

    public Object key() {
        return null;
    }

    public static class Handle {
        public Object value;
    }
}
