// Stand-in for a minified class of the PAG plug-in's file loader (a disk LRU cache) that app.dispatch.DispatchTask kind 27 calls; called members only.
package app.diskcache;

public class CacheEntry {
    public String key;
}
