// Stand-in for a minified kotlinx-serialization class (R8-renamed inside the app) that payment.plugin.LazyProvider uses; called members only.
package serial;

import descriptors.Descriptor;

public final class PrimitiveSerializer {
    public static Descriptor descriptor;
}
