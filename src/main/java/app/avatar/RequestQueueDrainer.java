/*
 * Empties a shared static queue of PendingExport items, sending each to OtelMetrics as a request
 * record.
 */
package app.avatar;

import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

/** Drains queued exports, recording each as a POST request; failures are ignored. */
public final class RequestQueueDrainer {
    /**
     * Holds PendingExport items; each drain call removes them from the front.
     */
    public static final ConcurrentLinkedQueue queue =
            new ConcurrentLinkedQueue<>();

    public static final void drain() {
        while (true) {
            // poll returns null once the queue is empty, which ends the drain. Items added while
            // it runs are also consumed.
            PendingExport pending = (PendingExport) queue.poll();
            if (pending == null) return;
            try {
                // A successful export is recorded with status 200, and a failed one with a null
                // status.
                OtelMetrics.recordRequest(
                        pending.operation,
                        "POST",
                        pending.durationMs,
                        pending.success ? Integer.valueOf(200) : null,
                        pending.serverAddress);
            } catch (Throwable t) {
            }
        }
    }
}
