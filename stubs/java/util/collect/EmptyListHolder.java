// Stand-in for kotlin's EmptyList, renamed as ProcessFrameCoroutine names it: the stdlib's empty list.
package util.collect;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class EmptyListHolder {
    public static final List<Object> INSTANCE = CollectionsKt.emptyList();
}
