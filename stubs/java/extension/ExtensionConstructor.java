// Stand-in for a minified library class that app/mediacodec/TaggedWrapper.java (a kind-switch fragment) calls; called members only.
package extension;

import java.lang.reflect.Constructor;

public interface ExtensionConstructor {
    Constructor<?> getConstructor() throws Exception;
}
