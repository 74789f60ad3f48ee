// Stand-in for tink-android's shaded protobuf-lite, under the names torrevo's messages use (the real jar's GeneratedMessageLite has other abstract members): a message's schema.
package com.google.crypto.tink.shaded.protobuf;

public final class RawMessageInfo {
    public final Object defaultInstance;
    public final String info;
    public final Object[] objects;

    public RawMessageInfo(Object defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
