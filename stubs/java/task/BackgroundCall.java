// Stand-in for a minified library interface (generic background work) that task/MultiTask.kt kind 0 calls; called members only.
package task;

import java.util.concurrent.Callable;

public interface BackgroundCall<T> extends Callable<T> {
}
