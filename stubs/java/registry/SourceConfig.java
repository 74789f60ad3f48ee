// Stand-in for a minified library class that app/mediacodec/TaggedWrapper.java (a kind-switch fragment) calls; called members only.
package registry;

import config.SourceSettings;

public class SourceConfig {
    public SourceSettings settings;
}
