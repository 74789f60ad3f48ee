// Stand-in for protobuf-java's GeneratedMessage.FieldAccessorTable.FieldAccessor (not in protobuf-javalite), which app/mediacodec/TaggedWrapper.java (a kind-switch fragment) implements as the map-field accessor; called members only.
package com.google.protobuf;

public interface FieldAccessor {
    void clear(t2_2 builder);

    Object getRaw(GeneratedMessage message);

    int getRepeatedCount(t2_2 builder);

    void setRepeated(Z2_2 builder, int index, Object value);

    int getRepeatedCount(GeneratedMessage message);

    Object getRepeated(t2_2 builder, int index);

    void addRepeated(t2_2 builder, Object value);

    Message.Builder getRepeatedBuilder(u2_2 builder, int index);

    Object get(GeneratedMessage message);

    boolean has(GeneratedMessage message);

    Object get(t2_2 builder);

    boolean has(t2_2 builder);

    Object getRepeated(GeneratedMessage message, int index);

    void set(t2_2 builder, Object value);

    Message.Builder getBuilder(t2_2 builder);

    Message.Builder newBuilder();
}
