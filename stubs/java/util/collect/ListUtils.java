// Stand-in for kotlin's Collection.plus(Iterable), renamed as ProcessFrameCoroutine names it: hands on to the stdlib.
package util.collect;

import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class ListUtils {
    public static List concat(Collection first, Iterable second) {
        return CollectionsKt.plus(first, second);
    }
}
