// Stand-in for a minified library class that app/mediacodec/TaggedWrapper.java (a kind-switch fragment) calls; called members only.
package com.google.protobuf;

import java.util.List;

public abstract class MapFieldReflectionAccessor {
    public abstract List a();

    public abstract Object b();

    public abstract List c();
}
