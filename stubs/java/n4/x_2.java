// Stand-in for a minified Kotlin stdlib helper: y(result) rethrows a failed result's exception.
package n4;

public final class x_2 {
    public static void y(Object result) {
        if (result instanceof Throwable) {
            throw new RuntimeException((Throwable) result);
        }
    }
}
