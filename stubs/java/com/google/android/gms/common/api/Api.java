// Stand-in for Play services' Api (an AAR): its options marker interface and the client's availability members that app/mediacodec/TaggedWrapper.java (a kind-switch fragment) calls.
package com.google.android.gms.common.api;

public final class Api {
    public interface ApiOptions {
    }

    public interface Client {
        boolean requiresGooglePlayServices();

        int getMinApkVersion();
    }
}
