// Stand-in for protobuf-java's Descriptors.FieldDescriptor (not in protobuf-javalite), whose field number app/mediacodec/TaggedWrapper.java (a kind-switch fragment) reads; called members only.
package com.google.protobuf;

public final class Descriptors {
    public static class FieldDescriptor {
        public Proto proto;

        public static class Proto {
            public int number;
        }
    }
}
