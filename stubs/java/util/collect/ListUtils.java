// Stand-in for kotlin's Collection.plus(Iterable), renamed as ProcessFrameCoroutine names it: first's elements, then second's.
package util.collect;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ListUtils {
    public static List concat(Collection first, Iterable second) {
        List result = new ArrayList(first);
        for (Object element : second) {
            result.add(element);
        }
        return result;
    }
}
