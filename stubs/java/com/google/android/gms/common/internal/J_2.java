// Stand-in for a minified library class that app/mediacodec/TaggedWrapper.java (a kind-switch fragment) calls; called members only.
package com.google.android.gms.common.internal;

public final class J_2 {
    public static <T> T g(T reference) {
        return reference;
    }

    public static String d(String text) {
        return text;
    }
}
