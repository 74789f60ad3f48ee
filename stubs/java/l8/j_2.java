// Stand-in for kotlin's CoroutineContext, minified: the members NestedUpdateGuard implements.
package l8;

import kotlin.jvm.functions.Function2;

public interface j_2 {
    Object fold(Object initial, Function2 operation);

    h_2 get(i_2 key);

    j_2 minusKey(i_2 key);

    j_2 plus(j_2 context);
}
