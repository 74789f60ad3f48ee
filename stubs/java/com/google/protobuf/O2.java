// Stand-in for a minified library class that app/mediacodec/TaggedWrapper.java (a kind-switch fragment) calls; called members only.
package com.google.protobuf;

public abstract class O2 {
    public static Object _access$1100(Class<?> type, String name, Class<?>[] parameterTypes) {
        return null;
    }

    public static Object _access$1200(Object method, Object target, Object[] args) {
        return null;
    }

    public abstract MapFieldReflectionAccessor internalGetMapFieldReflection(int number);
}
