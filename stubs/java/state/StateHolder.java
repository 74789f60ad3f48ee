// Stand-in for a minified library class that app.bridge.DispatchRunnable kind 7 reads.
package state;

public class StateHolder {
    public Object value;
}
