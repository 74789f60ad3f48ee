// Stand-in for a minified library class (OAID vendor clients, media3 subtitles, protobuf plug-in enum, Sentry) that deviceid/DeviceIdProvider.kt calls; called members only.
package io.sentry.protocol;

public class a_2 {
    public a_2(int kind) {
    }

    public Object apply(Object value) {
        return null;
    }
}
