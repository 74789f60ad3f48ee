// Stand-in for a minified library interface (callback of generic background work) that task/MultiTask.kt kind 0 hands on; called members only.
package task;

public interface ResultCallback<T> {
}
