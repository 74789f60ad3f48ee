// Stand-in for the minified mutable preferences that ResultHandler's kind 4 reads (a), removes from (d) and sets (e).
package f0;

import java.util.Map;

public final class b_2 {
    public Map<e_2<?>, Object> a() {
        return Map.of();
    }

    public void d(e_2<?> key) {
    }

    public <T> void e(e_2<T> key, T value) {
    }
}
