// Stand-in for a minified library class that app/mediacodec/TaggedWrapper.java (a kind-switch fragment) calls; called members only.
package com.google.protobuf;

public interface i4_2 {
    i4_2 mergeFrom(j4_2 other);

    j4_2 build();
}
