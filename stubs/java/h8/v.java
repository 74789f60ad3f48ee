// Stand-in for a minified Kotlin stdlib class: g is mapOf(pair), h is mapOf(vararg pairs), keeping their order.
package h8;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class v {
    public static Map g(g8.g_2 pair) {
        return Collections.singletonMap(pair.first, pair.second);
    }

    public static Map h(g8.g_2[] pairs) {
        Map map = new LinkedHashMap<>();
        for (g8.g_2 pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }
}
