// Stand-in for a minified library interface that app.notification.NotificationParams implements; the members it overrides only. (a LongAdder counter)
package events;

public interface Listener {
    void add(long x);

    long sum();

    long sumThenReset();

    void reset();
}
