// Stand-in for a minified logging helper of the JPush plug-in that app.dispatch.DispatchTask kind 0 calls.
package app.logging;

public final class ErrorLog {
    public static void logFailure(Exception e, StringBuilder message, String tag) {
    }
}
