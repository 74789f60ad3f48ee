// Stand-in for a minified Kotlin stdlib helper: v is collectionSizeOrDefault(iterable, default).
package h8;

import java.util.Collection;

public final class k_2 {
    public static int v(Iterable iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : defaultSize;
    }
}
