// Stand-in for a minified class of the PAG plug-in that app.dispatch.DispatchTask kind 28 calls; called members only.
package app.loader;

import java.util.concurrent.atomic.AtomicBoolean;

public class ListRequest {
    public final AtomicBoolean done = new AtomicBoolean();
}
