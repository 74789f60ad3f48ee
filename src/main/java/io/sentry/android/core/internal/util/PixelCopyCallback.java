package io.sentry.android.core.internal.util;

import android.view.PixelCopy;
import android.view.View;

import io.sentry.android.replay.ScreenshotRecorder;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

public final class PixelCopyCallback
    implements PixelCopy.OnPixelCopyFinishedListener {
  public final /* synthetic */ int kind;
  public final /* synthetic */ Object b;
  public final /* synthetic */ Object c;

  public /* synthetic */ PixelCopyCallback(int n, Object object, Object object2) {
    this.kind = n;
    this.b = object;
    this.c = object2;
  }

  @Override
  public final void onPixelCopyFinished(int n) {
    // The casts depend on kind: 0 needs AtomicBoolean and CountDownLatch, anything else needs
    // ScreenshotRecorder and View, or ClassCastException is thrown when the copy finishes.
    switch (this.kind) {
      case 0: {
        ScreenshotUtils.b((AtomicBoolean)this.b, (CountDownLatch)this.c, n);
        break;
      }
      default: {
        ScreenshotRecorder.c((ScreenshotRecorder)this.b, (View)this.c, n);
      }
    }
  }
}
