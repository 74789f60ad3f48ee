package io.sentry.android.core.internal.util;

import android.view.Window;

public final class FrameMetricsWindowRunnable implements Runnable {
  public final /* synthetic */ int kind;
  public final /* synthetic */ SentryFrameMetricsCollector collector;
  public final /* synthetic */ Window window;

  public /* synthetic */ FrameMetricsWindowRunnable(
      SentryFrameMetricsCollector sentryFrameMetricsCollector, Window window, int n) {
    this.kind = n;
    this.collector = sentryFrameMetricsCollector;
    this.window = window;
  }

  @Override
  public final void run() {
    // Any value of kind other than 0 takes the default branch; both branches receive the same
    // collector and window.
    switch (this.kind) {
      case 0: {
        SentryFrameMetricsCollector.b(this.collector, this.window);
        break;
      }
      default: {
        SentryFrameMetricsCollector.c(this.collector, this.window);
      }
    }
  }
}
