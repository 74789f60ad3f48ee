package app.mediacodec;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

// Names each new thread after its pool and a running number, e.g. "pag-load-1".
final class NamedThreadFactory implements ThreadFactory {
    private final String name;
    private final AtomicInteger counter;

    NamedThreadFactory(String name, AtomicInteger counter) {
        this.name = name;
        this.counter = counter;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, name + "-" + counter.incrementAndGet());
    }
}
