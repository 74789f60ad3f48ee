package io.sentry.android.core.internal.util;

public final class a_2 implements Runnable {
  public final /* synthetic */ int a;
  public final /* synthetic */ AndroidConnectionStatusProvider b;

  public /* synthetic */ a_2(
      AndroidConnectionStatusProvider androidConnectionStatusProvider, int n) {
    this.a = n;
    this.b = androidConnectionStatusProvider;
  }

  @Override
  public final void run() {
    // The selector a picks which static call runs; any value outside 0 to 2 takes the default
    // branch, so some call always runs.
    switch (this.a) {
      case 0: {
        AndroidConnectionStatusProvider.a(this.b);
        break;
      }
      case 1: {
        AndroidConnectionStatusProvider.c(this.b);
        break;
      }
      case 2: {
        AndroidConnectionStatusProvider.e(this.b);
        break;
      }
      default: {
        AndroidConnectionStatusProvider.g(this.b);
      }
    }
  }
}
