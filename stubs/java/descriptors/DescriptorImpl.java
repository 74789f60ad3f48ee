// Stand-in for a minified kotlinx-serialization class (R8-renamed inside the app) that payment.plugin.LazyProvider uses; called members only.
package descriptors;

import java.util.List;

public class DescriptorImpl implements Descriptor {
    public DescriptorImpl(String serialName, DescriptorKind kind, int elementsCount, List typeParameters, DescriptorBuilder builder) {
    }
}
