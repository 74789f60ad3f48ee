// Stand-in for a minified media3 (ExoPlayer) class that app.bridge.DispatchRunnable kind 0 calls; called members only, plainest bodies.
package records;

import java.util.List;

public class QueryResult {
    public List<Object> records() {
        return null;
    }
}
