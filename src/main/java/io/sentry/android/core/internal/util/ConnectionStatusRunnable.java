package io.sentry.android.core.internal.util;

public final class ConnectionStatusRunnable implements Runnable {
  public final /* synthetic */ int kind;
  public final /* synthetic */ AndroidConnectionStatusProvider provider;

  public /* synthetic */ ConnectionStatusRunnable(
      AndroidConnectionStatusProvider androidConnectionStatusProvider, int n) {
    this.kind = n;
    this.provider = androidConnectionStatusProvider;
  }

  @Override
  public final void run() {
    // The selector kind picks which static call runs; any value outside 0 to 2 takes the default
    // branch, so some call always runs.
    switch (this.kind) {
      case 0: {
        AndroidConnectionStatusProvider.a(this.provider);
        break;
      }
      case 1: {
        AndroidConnectionStatusProvider.c(this.provider);
        break;
      }
      case 2: {
        AndroidConnectionStatusProvider.e(this.provider);
        break;
      }
      default: {
        AndroidConnectionStatusProvider.g(this.provider);
      }
    }
  }
}
