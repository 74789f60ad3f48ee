/*
 * Api options key whose equality ignores keyName: every NoOptionsKey equals every other, and all
 * share one hash built from the class.
 */
package app.auth.model;

import java.util.Arrays;

public final class NoOptionsKey implements com.google.android.gms.common.api.Api.ApiOptions {
    public final String keyName;

    public NoOptionsKey(String str) {
        this.keyName = str;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof NoOptionsKey;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{NoOptionsKey.class});
    }
}
