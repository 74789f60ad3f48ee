// Stand-in for a minified library class that app/mediacodec/TaggedWrapper.java (a kind-switch fragment) calls; called members only.
package com.google.protobuf;

public interface C2_2 {
    void A(t2_2 builder);

    Object D(O2 message);

    int F(t2_2 builder);

    void H(Z2_2 builder, int index, Object value);

    int J(O2 message);

    Object K(t2_2 builder, int index);

    void N(t2_2 builder, Object value);

    i4_2 P(u2_2 builder, int index);

    Object c(O2 message);

    boolean e(O2 message);

    Object f(t2_2 builder);

    boolean h(t2_2 builder);

    Object j(O2 message, int index);

    void m(t2_2 builder, Object value);

    i4_2 v(t2_2 builder);

    i4_2 y();
}
