// Stand-in for a minified kotlinx-serialization class (R8-renamed inside the app) that payment.plugin.LazyProvider uses; called members only.
package descriptors;

import java.util.ArrayList;
import java.util.List;

public class DescriptorBuilder {
    public final String serialName;
    public final List<String> elementNames = new ArrayList<>();

    public DescriptorBuilder(String serialName) {
        this.serialName = serialName;
    }
}
