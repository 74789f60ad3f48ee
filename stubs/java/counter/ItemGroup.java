// Stand-in for a minified library class that app/mediacodec/TaggedWrapper.java (a kind-switch fragment) calls; called members only.
package counter;

import java.util.Collection;
import java.util.Collections;

public class ItemGroup {
    public Collection items() {
        return Collections.emptyList();
    }
}
