// Stand-in for a minified immutable-list class of a library that app.bridge.DispatchRunnable kind 0 calls; called members only.
package records;

import java.util.ArrayList;
import java.util.List;

public class RecordCodec extends ArrayList<Object> {
    public static RecordCodec copyOf(List<Object> rows) {
        RecordCodec copy = new RecordCodec();
        copy.addAll(rows);
        return copy;
    }
}
