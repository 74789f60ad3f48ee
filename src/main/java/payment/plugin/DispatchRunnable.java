/*
 * Runnable holding five captured values in f$0 to f$4. When run, it takes one of six branches by
 * $r8$classId: ids 0 to 4 each have a case, and any other id takes the default. Each branch casts
 * the fields to its own types, so the constructor must receive values in the order and types that
 * id reads. Case 0 sends a WeChat mini-program request, case 1 merges a group of finished tasks
 * into one result, and the others pass their values to static methods of plugin and Sentry
 * classes.
 */
package payment.plugin;

import android.app.Activity;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;

import com.google.android.gms.auth.UserRecoverableAuthException;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.googlesignin.GoogleSignInPlugin;
import io.flutter.plugins.googlesignin.Messages;
import io.flutter.plugins.webviewflutter.WebViewClientProxyApi;
import io.sentry.ILogger;
import io.sentry.android.core.ViewHierarchyEventProcessor;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import support.CloseHelper;

import tasks.TaskSource;

public final class DispatchRunnable implements Runnable {
    public final int $r8$classId;
    public final Object f$0;
    public final Object f$1;
    public final Object f$2;
    public final Object f$3;
    public final Object f$4;

    public DispatchRunnable(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
        this.f$1 = obj2;
        this.f$2 = obj3;
        this.f$3 = obj4;
        this.f$4 = obj5;
    }

    @Override
    public final void run() {
        switch (this.$r8$classId) {
            case 0:
                WeakReference weakRef = (WeakReference) this.f$0;
                ResultDispatcher dispatcher = (ResultDispatcher) this.f$1;
                MethodChannel.Result result = (MethodChannel.Result) this.f$2;
                IWXAPI api = (IWXAPI) this.f$3;
                WXLaunchMiniProgram.Req req = (WXLaunchMiniProgram.Req) this.f$4;
                // The activity is held weakly. A cleared reference yields null and is treated like
                // a finishing or unfocused activity.
                Activity activity = (Activity) weakRef.get();
                if (activity != null && !activity.isFinishing() && activity.hasWindowFocus()) {
                    // Send the request from a background thread while the activity is still in front.
                    CloseHelper.start("sample-wechat-contract-fallback", new WeChatLaunchTask(dispatcher, api, req, result), 23);
                } else {
                    // Without a usable activity nothing is sent, yet the caller is still answered
                    // with true and "launched".
                    dispatcher.dispatch(result, true, "launched");
                }
                break;
            case 1:
                TaskSource inTask = (TaskSource) this.f$0;
                AtomicBoolean isAnyCanceled = (AtomicBoolean) this.f$1;
                AtomicReference firstException = (AtomicReference) this.f$2;
                AtomicInteger remainingTasks = (AtomicInteger) this.f$3;
                TaskSource result2 = (TaskSource) this.f$4;
                // Runs once per finished task. Any unsuccessful task marks the group failed and
                // offers its error as the group's first exception.
                if (!inTask.isSuccessful()) {
                    isAnyCanceled.set(true);
                    Throwable error;
                    synchronized (inTask.lock) {
                        error = inTask.error;
                    }
                    if (error != null) {
                        // The loop ends once any error is stored. A lost compareAndSet retries
                        // only while the slot is still null, so the earliest recorded error wins
                        // and later ones are dropped.
                        while (!firstException.compareAndSet(null, error) && firstException.get() == null) {
                        }
                    }
                }
                // Only the call that brings the counter to zero settles result2. Example: with the
                // counter at 3 for three tasks, if the second fails with E, the third call reaches
                // 0 and fails result2 with E; if none failed, it completes.
                if (remainingTasks.decrementAndGet() == 0) {
                    if (isAnyCanceled.get()) {
                        // If the failed tasks carried no error, the slot stays null and fail
                        // receives null.
                        result2.fail((Throwable) firstException.get());
                        break;
                    }
                    result2.complete();
                    break;
                }
                break;
            case 2:
                GoogleSignInPlugin.Delegate.m((GoogleSignInPlugin.Delegate) this.f$0, (Boolean) this.f$1, (Messages.Result) this.f$2, (UserRecoverableAuthException) this.f$3, (String) this.f$4);
                break;
            case 3:
                WebViewClientProxyApi.WebViewClientImpl webviewClientImpl = (WebViewClientProxyApi.WebViewClientImpl) this.f$0;
                WebView webViewInstance = (WebView) this.f$1;
                WebViewClientProxyApi.WebViewClientImpl.A(webviewClientImpl, webViewInstance, (String) this.f$2, (String) this.f$3, (String) this.f$4);
                break;
            case 4:
                WebViewClientProxyApi.WebViewClientImpl.l((WebViewClientProxyApi.WebViewClientImpl) this.f$0, (WebView) this.f$1, (HttpAuthHandler) this.f$2, (String) this.f$3, (String) this.f$4);
                break;
            default:
                ViewHierarchyEventProcessor.a((AtomicReference) this.f$0, (View) this.f$1, (List) this.f$2, (CountDownLatch) this.f$3, (ILogger) this.f$4);
                break;
        }
    }
}
