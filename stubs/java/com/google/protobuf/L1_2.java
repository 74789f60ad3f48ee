// Stand-in for a minified library class that app/mediacodec/TaggedWrapper.java (a kind-switch fragment) calls; called members only.
package com.google.protobuf;

public class L1_2 {
    public Proto c;

    public static class Proto {
        public int d;
    }
}
