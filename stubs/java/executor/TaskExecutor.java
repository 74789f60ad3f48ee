// Stand-in for a minified vendor-SDK class (attribution / statistics / Json printer copy) that sdk/util/SdkUtils.kt calls; called members only.
package executor;

public class TaskExecutor {
    public static void execute(Runnable task) {
        task.run();
    }
}
