// Stand-in for protobuf-java's GeneratedMessage (not in protobuf-javalite) that app/mediacodec/TaggedWrapper.java (a kind-switch fragment) calls; called members only.
package com.google.protobuf;

public abstract class GeneratedMessage {
    public static Object getMethodOrDie(Class<?> type, String name, Class<?>[] parameterTypes) {
        return null;
    }

    public static Object invokeOrDie(Object method, Object target, Object[] args) {
        return null;
    }

    public abstract MapFieldReflectionAccessor internalGetMapFieldReflection(int number);
}
