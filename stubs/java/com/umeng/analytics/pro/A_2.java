package com.umeng.analytics.pro;

/** Stand-in for a minified analytics-library helper: close() closes a closeable resource. */
public final class A_2 {
    public static void close(Object resource) throws Exception {
        if (resource instanceof AutoCloseable) ((AutoCloseable) resource).close();
    }
}
