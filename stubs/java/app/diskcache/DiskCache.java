// Stand-in for a minified class of the PAG plug-in's file loader (a disk LRU cache) that app.dispatch.DispatchTask kind 27 calls; called members only.
package app.diskcache;

import java.io.IOException;
import java.io.OutputStream;

public class DiskCache {
    public CacheSnapshot get(String key) throws IOException {
        return null;
    }

    public Editor edit(String key) throws IOException {
        return null;
    }

    public void flush() throws IOException {
    }

    public boolean remove(String key) throws IOException {
        return false;
    }

    public static void completeEdit(DiskCache cache, Editor editor, boolean success) throws IOException {
    }

    public static class Editor {
        public Object cache;
        public Object entry;
        public boolean hasErrors;

        public OutputStream newOutputStream() throws IOException {
            return null;
        }

        public void abort() throws IOException {
        }
    }
}
