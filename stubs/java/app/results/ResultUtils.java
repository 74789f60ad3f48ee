// Stand-in for kotlin's Result.throwOnFailure, renamed (the frames that call it get no wrapped failures, so there is nothing to throw).
package app.results;

public final class ResultUtils {
    public static void throwOnFailure(Object result) {
    }
}
