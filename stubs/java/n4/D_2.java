// Stand-in for kotlin's CoroutineContext.Element default methods, minified (composing contexts is not rebuilt).
package n4;

public final class D_2 {
    /** The element itself when key is its key, else null. */
    public static l8.h_2 c(l8.h_2 element, l8.i_2 key) {
        return element.getKey() == key ? element : null;
    }

    public static l8.j_2 d(l8.h_2 element, l8.i_2 key) {
        throw new UnsupportedOperationException("context composition is not rebuilt");
    }

    public static l8.j_2 f(l8.h_2 element, l8.j_2 context) {
        throw new UnsupportedOperationException("context composition is not rebuilt");
    }
}
