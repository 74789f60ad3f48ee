// Stand-in for kotlin's Result.throwOnFailure, minified (this stand-in's frames get no wrapped failures, so there is nothing to throw).
package n4;

public final class x_2 {
    public static void y(Object result) {
    }
}
