// Stand-in for androidx.datastore-core (an AAR on Google's Maven only), minified: the default corruption handler, which handles nothing and rethrows.
package app.datastore;

import kotlin.jvm.functions.Function1;

public final class T_2 {
    public static final Function1 f = error -> {
        throw new IllegalStateException((Throwable) error);
    };
}
