// Stand-in for a minified library class that app/mediacodec/TaggedWrapper.java (a kind-switch fragment) calls; called members only.
package com.google.protobuf;

public interface j4_2 {
    i4_2 toBuilder();

    i4_2 newBuilderForType();
}
