// Stand-in for a minified library class that app/mediacodec/TaggedWrapper.java (a kind-switch fragment) calls; called members only.
package rtsp;

import collect.ArrayFrozenList;
import java.util.Map;

public class SdpDescription {
    public Map<String, String> attributes;
    public ArrayFrozenList mediaDescriptions;
}
