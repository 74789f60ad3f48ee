package h8;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

/** Stand-in for a minified Kotlin stdlib class: o() is setOf(vararg), keeping the elements' order. */
public final class y_2 {
    public static Set o(Object[] elements) {
        return new LinkedHashSet<>(Arrays.asList(elements));
    }
}
