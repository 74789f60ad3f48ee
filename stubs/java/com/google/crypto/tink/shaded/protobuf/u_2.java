// Stand-in for tink-android's shaded protobuf-lite, under the R8 names torrevo's messages use (the real jar's GeneratedMessageLite has other abstract members): the builder base, holding the default instance.
package com.google.crypto.tink.shaded.protobuf;

public abstract class u_2 {
    public final GeneratedMessageLite a;

    public u_2(GeneratedMessageLite defaultInstance) {
        this.a = defaultInstance;
    }

    /** A copy of this builder (copying is not rebuilt). */
    public final Object c_5() {
        throw new UnsupportedOperationException("builder copy is not rebuilt");
    }
}
