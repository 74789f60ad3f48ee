// Stand-in for a minified Sentry Android class that payment.plugin.DispatchRunnable's default branch calls.
package io.sentry.android.core;

import android.view.View;
import io.sentry.ILogger;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

public final class ViewHierarchyEventProcessor {
    public static void a(AtomicReference reference, View view, List decorators, CountDownLatch latch, ILogger logger) {
    }
}
