// Stand-in for a minified library class that app/mediacodec/TaggedWrapper.java (a kind-switch fragment) calls; called members only.
package ts;

import android.util.SparseArray;

public class TsStreamExtractor {
    public SparseArray<Object> sectionReaders = new SparseArray<>();
    public int remainingPmts;
    public int mode;
}
