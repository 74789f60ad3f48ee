// Stand-in for a minified library kind-switch Runnable that task/MultiTask.kt posts (kind 17: a background result to its callback; kind 29: an Adjust task's post-execute step); called members only.
package dispatch;

public final class StateHolder implements Runnable {
    public StateHolder(int kind, Object first, Object second) {
    }

    public StateHolder(int kind, Object first, Object second, boolean flag) {
    }

    @Override
    public void run() {
    }
}
