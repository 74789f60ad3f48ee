// Stand-in for the minified suspend function that IteratorContinuation resumes (not rebuilt).
package w2;

public final class b_2 {
    public static Object a(Object first, Object second, kotlin.coroutines.Continuation continuation) {
        throw new UnsupportedOperationException("not rebuilt");
    }
}
