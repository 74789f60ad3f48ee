// Stand-in for a minified protobuf-java (not protobuf-javalite) message builder class that app/mediacodec/TaggedWrapper.java (a kind-switch fragment) calls; called members only.
package com.google.protobuf;

public abstract class t2_2 extends Z2_2 {
    public abstract MapFieldReflectionAccessor internalGetMapFieldReflection(int number);
}
