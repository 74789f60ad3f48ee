// Stand-in for a minified Firebase components class that app.dispatch.DispatchTask calls; called members only.
package app.provider;

import java.util.ArrayList;
import java.util.List;

public class LazyCollection {
    public List<Object> values;
    public final List<Object> pending = new ArrayList<>();
}
