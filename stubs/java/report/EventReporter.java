// Stand-in for the Ocean Engine attribution SDK's reporter (an ad service) that task/MultiTask.kt kind 10 calls; it reports nothing.
package report;

public class EventReporter {
    public static void reportFailure(String context, int code, String logId, Exception error) {
    }

    public static void reportSuccess(String context, String logId) {
    }
}
