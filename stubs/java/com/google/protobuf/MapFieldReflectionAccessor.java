// Stand-in for protobuf-java's MapFieldReflectionAccessor (not in protobuf-javalite) that app/mediacodec/TaggedWrapper.java (a kind-switch fragment) calls; called members only.
package com.google.protobuf;

import java.util.List;

public abstract class MapFieldReflectionAccessor {
    public abstract List getList();

    public abstract Object getMapEntryMessageDefaultInstance();

    public abstract List getMutableList();
}
