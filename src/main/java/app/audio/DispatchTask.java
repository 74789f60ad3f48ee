/*
 * Bundles a kind code and up to four objects into one Runnable so that callbacks can be posted to
 * handlers and executors, and run casts the fields according to the kind. Kinds 2 to 7 make up the
 * PAG flow. Kind 6 runs a loading Callable and posts success as kind 3 or failure as kind 2
 * through the renderer's main handler. A hit test of kind 4 posts its answer as kind 5. Kinds 8 to
 * 16 forward their fields to static plugin and Sentry helpers, and any other kind reports an error
 * through a sink.
 */
package app.audio;

import android.graphics.Canvas;
import android.graphics.SurfaceTexture;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.google.android.gms.tasks.TaskCompletionSource;

import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.firebase.analytics.FlutterFirebaseAnalyticsPlugin;
import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin;
import io.flutter.plugins.firebase.core.GeneratedAndroidFirebaseCore;
import io.flutter.plugins.webviewflutter.WebViewClientProxyApi;
import io.flutter.view.TextureRegistry;
import io.sentry.ILogger;
import io.sentry.IScopes;
import io.sentry.SentryOptions;
import io.sentry.android.core.BuildInfoProvider;
import io.sentry.android.core.EnvelopeFileObserverIntegration;
import io.sentry.android.core.internal.util.FirstDrawDoneListener;
import io.sentry.android.core.internal.util.ScreenshotUtils;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import org.libpag.PAGFile;
import org.libpag.PAGLayer;
import org.libpag.PAGSurface;

import app.mediacodec.LoadCallback;
import app.mediacodec.PagRenderer;
import app.mediacodec.PagView;
import app.mediacodec.PlayerSetupTask;
import app.mediacodec.TaggedWrapper;
import app.bridge.RenderTask;
import core.EventField;
import events.SinkHolder;
import util.collect.MapUtils;

public final class DispatchTask implements Runnable {
    /**
     * Selects the branch in run; the kind decides what the four object fields mean.
     */
    public final int kind;
    public final Object target;
    public final Object second;
    public final Object third;
    /**
     * Holds non-string values for many kinds, such as a MethodCall, a PAGFile or a
     * MethodChannel.Result.
     */
    public final Object text;

    /**
     * Takes arguments in the order kind, text, target, second, third.
     */
    public DispatchTask(int i, String str, Object obj, Object obj2, Object obj3) {
        this.kind = i;
        this.target = obj;
        this.second = obj2;
        this.third = obj3;
        this.text = str;
    }

    /**
     * Takes target, text, second and third with the kind last, which differs from the other
     * constructor; the posts inside run use this form.
     */
    public DispatchTask(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.kind = i;
        this.target = obj;
        this.text = obj2;
        this.second = obj3;
        this.third = obj4;
    }

    /**
     * Fixes kind 9 and stores the options in second and the String in text, the order that case 9
     * passes them on.
     */
    public DispatchTask(FlutterFirebaseCorePlugin flutterFirebaseCorePlugin, GeneratedAndroidFirebaseCore.CoreFirebaseOptions coreFirebaseOptions, String str, TaskCompletionSource taskCompletionSource) {
        this.kind = 9;
        this.target = flutterFirebaseCorePlugin;
        this.second = coreFirebaseOptions;
        this.text = str;
        this.third = taskCompletionSource;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                EventChannel.EventSink eventSink = (EventChannel.EventSink) this.target;
                Object obj4 = this.text;
                Object obj5 = this.second;
                Object obj6 = this.third;
                // Sends one four-entry map to the event sink, with platform fixed and the other
                // three values taken from text, second and third.
                eventSink.success(MapUtils.mapOf(new EventField("platform", "android"), new EventField("nickname", (String) obj4), new EventField("model", (String) obj5), new EventField("reason", (String) obj6)));
                return;
            case 1:
                MethodChannel.Result result = (MethodChannel.Result) this.target;
                Object obj = this.text;
                Object obj2 = this.second;
                Object obj3 = this.third;
                // Replies with a canceled, unsuccessful map carrying code and message from text
                // and second, then completes the separate result held in third with true.
                result.success(MapUtils.mapOf(new EventField("channel", "wechat"), new EventField("success", Boolean.FALSE), new EventField("canceled", Boolean.TRUE), new EventField("code", (String) obj), new EventField("message", (String) obj2)));
                ((MethodChannel.Result) obj3).success(Boolean.TRUE);
                return;
            case 2:
                PagRenderer pagRenderer = (PagRenderer) this.target;
                MethodCall methodCall = (MethodCall) this.text;
                MethodChannel.Result result2 = (MethodChannel.Result) this.second;
                Exception exc = (Exception) this.third;
                // Each PAG case checks attached first; once the renderer has detached, the task
                // does nothing and the call gets no reply.
                if (pagRenderer.attached.get()) {
                    pagRenderer.sendError(methodCall, result2, "-1105", "PAG资源解析失败", exc.toString());
                    return;
                }
                return;
            case 3:
                PagRenderer pagRenderer2 = (PagRenderer) this.target;
                PAGFile pAGFile = (PAGFile) this.text;
                MethodCall methodCall2 = (MethodCall) this.second;
                MethodChannel.Result result3 = (MethodChannel.Result) this.third;
                if (pagRenderer2.attached.get()) {
                    // A null file from the loader is reported as -1100 together with the requested
                    // asset name.
                    if (pAGFile == null) {
                        pagRenderer2.sendError(methodCall2, result3, "-1100", "load composition is null! " + String.valueOf((Object) methodCall2.argument("assetName")), null);
                        return;
                    }
                    // These arguments are unboxed directly, so a missing one throws
                    // NullPointerException instead of sending an error reply.
                    int repeatCount = (Integer) methodCall2.argument("repeatCount");
                    double initProgress = (Double) methodCall2.argument("initProgress");
                    boolean autoPlay = (Boolean) methodCall2.argument("autoPlay");
                    boolean reuse = (Boolean) methodCall2.argument("reuse");
                    String reuseKey = (String) methodCall2.argument("reuseKey");
                    int viewId = (Integer) methodCall2.argument("viewId");
                    PagView player;
                    String textureId;
                    // Take a cached player when one is free, otherwise back a new one with a fresh texture
                    if (!pagRenderer2.freeIds.isEmpty() && pagRenderer2.reuseEnabled) {
                        // The id leaves both the free queue and the free set, which keeps the two
                        // in step. A missing or released player for the id is reported as -1101 or
                        // -1102, and the id stays out of the free pool.
                        textureId = (String) pagRenderer2.freeIds.removeFirst();
                        pagRenderer2.freeIdSet.remove(textureId);
                        player = (PagView) pagRenderer2.players.get(textureId);
                        if (player == null) {
                            pagRenderer2.sendError(methodCall2, result3, "-1101", "id异常，未命中缓存！", null);
                            return;
                        }
                        if (player.released) {
                            pagRenderer2.sendError(methodCall2, result3, "-1102", "PagPlayer异常！", null);
                            return;
                        }
                    } else {
                        player = new PagView();
                        // The texture entry is registered under its id at once. If PAGSurface
                        // creation fails, the player is disposed, a RenderTask of kind 13 is
                        // queued for it, the entry is released and unregistered, and -1104 is
                        // replied.
                        TextureRegistry.SurfaceTextureEntry entry = pagRenderer2.textureRegistry.createSurfaceTexture();
                        textureId = String.valueOf(entry.id());
                        pagRenderer2.textureEntries.put(String.valueOf(entry.id()), entry);
                        SurfaceTexture texture = entry.surfaceTexture();
                        PAGSurface surface = PAGSurface.FromSurfaceTexture(texture);
                        if (surface == null) {
                            player.dispose();
                            TaggedWrapper.getInstance().execute(new RenderTask(player, 13));
                            entry.release();
                            pagRenderer2.textureEntries.remove(String.valueOf(entry.id()));
                            pagRenderer2.sendError(methodCall2, result3, "-1104", "PAG surface creation failed", null);
                            return;
                        }
                        player.setSurface(surface);
                        player.surfaceTexture = texture;
                        // Only a player with a working surface is stored in players under the
                        // texture id, which is also the key the reuse branch looks up.
                        pagRenderer2.players.put(String.valueOf(entry.id()), player);
                    }
                    // Both branches reach this point with textureId set, and the remaining setup
                    // and the reply go to PlayerSetupTask on the shared executor.
                    TaggedWrapper.getInstance().execute(new PlayerSetupTask(pagRenderer2, player, pAGFile, textureId, viewId, reuse, reuseKey, result3, repeatCount, initProgress, autoPlay));
                    return;
                }
                return;
            case 4:
                PagRenderer pagRenderer3 = (PagRenderer) this.target;
                PagView pagView = (PagView) this.text;
                MethodChannel.Result result4 = (MethodChannel.Result) this.second;
                MethodCall methodCall3 = (MethodCall) this.third;
                if (pagRenderer3.attached.get()) {
                    if (pagView.released) {
                        // A released player is handled by a kind-28 task of
                        // app.dispatch.DispatchTask posted to the main handler, so no hit test
                        // runs.
                        pagRenderer3.mainHandler.post(new app.dispatch.DispatchTask(28, pagRenderer3, result4));
                        return;
                    }
                    ArrayList arrayList = new ArrayList();
                    // The x and y arguments arrive as Doubles and are narrowed to float; a null
                    // layer array leaves the list empty.
                    PAGLayer[] layersUnderPoint = pagView.getLayersUnderPoint(((Double) methodCall3.argument("x")).floatValue(), ((Double) methodCall3.argument("y")).floatValue());
                    if (layersUnderPoint != null) {
                        for (PAGLayer pAGLayer : layersUnderPoint) {
                            arrayList.add(pAGLayer.layerName());
                        }
                    }
                    // Names are collected here and delivered on the main handler as kind 5.
                    pagRenderer3.mainHandler.post(new DispatchTask(pagRenderer3, result4, pagView, arrayList, 5));
                    return;
                }
                return;
            case 5:
                PagRenderer pagRenderer4 = (PagRenderer) this.target;
                MethodChannel.Result result5 = (MethodChannel.Result) this.text;
                PagView pagView2 = (PagView) this.second;
                ArrayList arrayList2 = (ArrayList) this.third;
                if (pagRenderer4.attached.get()) {
                    // The player may be released between collection and delivery, and in that case
                    // an empty list is sent instead of the collected names.
                    result5.success(pagView2.released ? new ArrayList() : arrayList2);
                    return;
                }
                return;
            case 6:
                PagRenderer pagRenderer5 = (PagRenderer) this.target;
                Callable callable = (Callable) this.text;
                MethodCall methodCall4 = (MethodCall) this.second;
                MethodChannel.Result result6 = (MethodChannel.Result) this.third;
                Handler handler = pagRenderer5.mainHandler;
                PAGFile loadedFile;
                try {
                    loadedFile = (PAGFile) callable.call();
                } catch (Exception e) {
                    // Any exception from the Callable becomes a kind-2 post, which replies -1105
                    // with the exception text.
                    handler.post(new DispatchTask(pagRenderer5, methodCall4, result6, e, 2));
                    return;
                }
                // Attached is checked here and again in kind 3, since the renderer can detach
                // while the post waits in the queue.
                if (pagRenderer5.attached.get()) {
                    handler.post(new DispatchTask(pagRenderer5, loadedFile, methodCall4, result6, 3));
                    return;
                }
                return;
            case 7:
                LoadCallback loadCallback = (LoadCallback) this.target;
                MethodCall methodCall5 = (MethodCall) this.second;
                MethodChannel.Result result7 = (MethodChannel.Result) this.third;
                String str = (String) this.text;
                PagRenderer pagRenderer6 = loadCallback.renderer;
                if (pagRenderer6.attached.get()) {
                    // Reports a URL load failure as -1100, with the text appended to the message.
                    pagRenderer6.sendError(methodCall5, result7, "-1100", "url资源加载错误: ".concat(str), null);
                    return;
                }
                return;
            case 8:
                // Kinds 8 to 16 only unpack their fields and forward them. Most pass target, text,
                // second and third in that order; kind 9 swaps text and second, and kind 14 passes
                // text last.
                FlutterFirebaseAnalyticsPlugin.p((FlutterFirebaseAnalyticsPlugin) this.target, (String) this.text, (String) this.second, (TaskCompletionSource) this.third);
                return;
            case 9:
                FlutterFirebaseCorePlugin.h((FlutterFirebaseCorePlugin) this.target, (GeneratedAndroidFirebaseCore.CoreFirebaseOptions) this.second, (String) this.text, (TaskCompletionSource) this.third);
                return;
            case 10:
                WebViewClientProxyApi.WebViewClientImpl.j((WebViewClientProxyApi.WebViewClientImpl) this.target, (WebView) this.text, (Message) this.second, (Message) this.third);
                return;
            case 11:
                WebViewClientProxyApi.WebViewClientImpl.e((WebViewClientProxyApi.WebViewClientImpl) this.target, (WebView) this.text, (SslErrorHandler) this.second, (SslError) this.third);
                return;
            case 12:
                WebViewClientProxyApi.WebViewClientImpl.m((WebViewClientProxyApi.WebViewClientImpl) this.target, (WebView) this.text, (WebResourceRequest) this.second, (WebResourceError) this.third);
                return;
            case 13:
                WebViewClientProxyApi.WebViewClientImpl.h((WebViewClientProxyApi.WebViewClientImpl) this.target, (WebView) this.text, (WebResourceRequest) this.second, (WebResourceResponse) this.third);
                return;
            case 14:
                EnvelopeFileObserverIntegration.a((EnvelopeFileObserverIntegration) this.target, (IScopes) this.second, (SentryOptions) this.third, (String) this.text);
                return;
            case 15:
                FirstDrawDoneListener.b((Window) this.target, (Window.Callback) this.text, (Runnable) this.second, (BuildInfoProvider) this.third);
                return;
            case 16:
                ScreenshotUtils.a((View) this.target, (Canvas) this.text, (ILogger) this.second, (CountDownLatch) this.third);
                return;
            default:
                SinkHolder sinkHolder = (SinkHolder) this.target;
                // Every unlisted kind lands here, so a wrong kind code ends in a cast to
                // SinkHolder. Text and second become the error code and message, and third becomes
                // the details.
                sinkHolder.sink.error((String) this.text, (String) this.second, this.third);
                return;
        }
    }
}
