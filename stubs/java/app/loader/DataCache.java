// Stand-in for a minified class of the PAG plug-in's file loader (a disk LRU cache) that app.dispatch.DispatchTask kind 27 calls; called members only.
package app.loader;

import android.util.LruCache;
import app.diskcache.DiskCache;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class DataCache {
    public static final Object lock = new Object();
    public static DiskCache diskCache;
    public static final LruCache<String, byte[]> memoryCache = new LruCache<>(1);
    public static final List<Listener> listeners = new ArrayList<>();

    public static String cacheKey(String url) {
        return url;
    }

    public static boolean download(String url, OutputStream stream) {
        return false;
    }

    public interface Listener {
        void onLoadFinished(long timeMillis);
    }
}
