// Stand-in for protobuf-java's Message and Message.Builder (not in protobuf-javalite) that app/mediacodec/TaggedWrapper.java (a kind-switch fragment) calls; called members only.
package com.google.protobuf;

public interface Message {
    Builder toBuilder();

    Builder newBuilderForType();

    interface Builder {
        Builder mergeFrom(Message other);

        Message build();
    }
}
