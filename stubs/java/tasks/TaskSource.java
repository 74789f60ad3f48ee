// Stand-in for a minified Google Play services Tasks class (an AAR, not on Maven Central); called members only.
package tasks;

public class TaskSource {
    public final Object lock = new Object();
    public Throwable error;

    public boolean isSuccessful() {
        return false;
    }

    public void fail(Throwable error) {
    }

    public void complete() {
    }

    public void addOnCompleteListener(Runnable listener) {
    }
}
