// Stand-in for a minified work-scheduler class of a library that app.dispatch.DispatchTask kinds 19 and 20 call; called members only.
package app.work;

public interface WorkState {
    boolean isActive();
}
