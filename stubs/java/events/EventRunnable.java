// Stand-in for a minified library class that app/mediacodec/TaggedWrapper.java (a kind-switch fragment) calls; called members only.
package events;

public class EventRunnable implements Runnable {
    public EventRunnable(int kind, Object target, Object payload) {
    }

    @Override
    public void run() {
    }
}
