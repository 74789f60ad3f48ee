package io.sentry.android.core.internal.util;

import android.view.Window;

public final class c_2 implements Runnable {
  public final /* synthetic */ int a;
  public final /* synthetic */ SentryFrameMetricsCollector b;
  public final /* synthetic */ Window c;

  public /* synthetic */ c_2(
      SentryFrameMetricsCollector sentryFrameMetricsCollector, Window window, int n) {
    this.a = n;
    this.b = sentryFrameMetricsCollector;
    this.c = window;
  }

  @Override
  public final void run() {
    // Any value of a other than 0 takes the default branch; both branches receive the same
    // collector and window.
    switch (this.a) {
      case 0: {
        SentryFrameMetricsCollector.b(this.b, this.c);
        break;
      }
      default: {
        SentryFrameMetricsCollector.c(this.b, this.c);
      }
    }
  }
}
