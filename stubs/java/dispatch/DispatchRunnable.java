// Stand-in for a minified library class that app/mediacodec/TaggedWrapper.java (a kind-switch fragment) calls; called members only.
package dispatch;

public class DispatchRunnable implements Runnable {
    public DispatchRunnable(int kind, Object target, Object payload) {
    }

    @Override
    public void run() {
    }
}
