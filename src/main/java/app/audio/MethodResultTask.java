/*
 * Carries one deferred action as a Runnable whose kind field picks what run does, with payload,
 * target and flag read differently per branch. Kind 0 toggles a window flag on a MainActivity and
 * reports the state to a Flutter result, kind 1 turns an Alipay result map into a reply map, kind
 * 2 hands off to ResultDispatcher, and kind 3 configures the notification delegate and completes a
 * task. Kind 4 and any other kind pass the fields on to plugin methods. Each constructor fixes
 * which kinds its argument types suit, so the casts in run must match how the task was built.
 */
package app.audio;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Binder;
import android.util.Log;

import util.collect.MapUtils;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.telsavan.ai.MainActivity;

import core.EventField;

import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.firebase.analytics.FlutterFirebaseAnalyticsPlugin;
import io.flutter.plugins.firebase.performance.FlutterFirebasePerformancePlugin;

import java.util.Map;

import kotlin.jvm.functions.Function1;

import payment.plugin.ResultDispatcher;

public final class MethodResultTask implements Runnable {
    /**
     * Branch selector for run; values 0 to 4 each have their own case and any other value takes
     * the default branch.
     */
    public final int kind;
    public final boolean flag;
    /**
     * Untyped so one class can carry different arguments; run casts payload and target per kind,
     * so a mismatched kind fails with ClassCastException.
     */
    public final Object payload;
    public final Object target;

    public MethodResultTask(int kind, Object payload, Object target, boolean flag) {
        this.kind = kind;
        this.flag = flag;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Always builds a kind 2 task; run later sends the result, flag and string payload through
     * ResultDispatcher.sendResult.
     */
    public MethodResultTask(ResultDispatcher payloadSender, MethodChannel.Result result, boolean flag, String payload) {
        this.kind = 2;
        this.target = result;
        this.flag = flag;
        this.payload = payload;
    }

    @Override // java.lang.Runnable
    public void run() {
        switch (this.kind) {
            case 0:
                // Keep-screen-on toggle
                MainActivity activity = (MainActivity) this.payload;
                MethodChannel.Result result = (MethodChannel.Result) this.target;
                boolean enabled = this.flag;
                boolean adjustInitialized = MainActivity.adjustInitialized;
                if (enabled) {
                    activity.getWindow().addFlags(128);
                } else {
                    activity.getWindow().clearFlags(128);
                }
                // The same value is stored on the activity and echoed back with supported always
                // true, e.g. enabled false replies {enabled: false, supported: true}.
                activity.legacyFlag = enabled;
                result.success(MapUtils.mapOf(new EventField[]{new EventField("enabled", Boolean.valueOf(enabled)), new EventField("supported", Boolean.TRUE)}));
                return;
            case 1:
                // Alipay payment result
                String status = (String) ((Map) this.payload).get("resultStatus");
                // A missing resultStatus becomes an empty string, which matches neither the
                // success nor the cancel code, so both flags come out false.
                if (status == null) {
                    status = "";
                }
                MethodChannel.Result pendingResult = (MethodChannel.Result) this.target;
                boolean sandbox = this.flag;
                // With no pending result the payload is dropped and nothing is reported.
                if (pendingResult != null) {
                    EventField[] eventFields = new EventField[7];
                    eventFields[0] = new EventField("channel", "alipay");
                    // Only status 9000 sets success and only 6001 sets canceled; e.g. 6001 with no
                    // memo gives success false, canceled true, code 6001 and an empty message.
                    eventFields[1] = new EventField("success", Boolean.valueOf(status.equals("9000")));
                    eventFields[2] = new EventField("canceled", Boolean.valueOf(status.equals("6001")));
                    eventFields[3] = new EventField("code", status);
                    String memo = (String) ((Map) this.payload).get("memo");
                    if (memo == null) {
                        memo = "";
                    }
                    eventFields[4] = new EventField("message", memo);
                    String resultText = (String) ((Map) this.payload).get("result");
                    if (resultText == null) {
                        resultText = "";
                    }
                    eventFields[5] = new EventField("result", resultText);
                    eventFields[6] = new EventField("sandbox", Boolean.valueOf(sandbox));
                    pendingResult.success(MapUtils.mapOf(eventFields));
                    return;
                }
                return;
            case 2:
                ResultDispatcher.sendResult((MethodChannel.Result) this.target, this.flag, (String) this.payload);
                return;
            case 3:
                Context context = (Context) this.payload;
                boolean enableDelegate = this.flag;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.target;
                try {
                    // The delegate is changed only when the calling uid equals this app's uid;
                    // otherwise an error is logged and nothing is written.
                    if (Binder.getCallingUid() == context.getApplicationInfo().uid) {
                        SharedPreferences.Editor editor = com.google.firebase.messaging.ProxyNotificationPreferences.getPreference(context).edit();
                        // Records that setup ran; apply writes asynchronously without blocking
                        // this thread.
                        editor.putBoolean("proxy_notification_initialized", true);
                        editor.apply();
                        NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
                        if (enableDelegate) {
                            notificationManager.setNotificationDelegate("com.google.android.gms");
                        } else if ("com.google.android.gms".equals(notificationManager.getNotificationDelegate())) {
                            notificationManager.setNotificationDelegate(null);
                        }
                    } else {
                        StringBuilder sb = new StringBuilder();
                        sb.append("error configuring notification delegate for package ");
                        sb.append(context.getPackageName());
                        Log.e("FirebaseMessaging", sb.toString());
                    }
                    return;
                } finally {
                    // Runs on every exit, including the return above, the uid mismatch and any
                    // exception, so the task always completes with null; trySetResult does not
                    // throw if it was already completed.
                    taskCompletionSource.trySetResult(null);
                }
            case 4:
                // Kind 4 passes the analytics plugin, flag and completion source on unchanged.
                FlutterFirebaseAnalyticsPlugin.q((FlutterFirebaseAnalyticsPlugin) this.payload, this.flag, (TaskCompletionSource) this.target);
                return;
            default:
                // Any kind other than 0 to 4 lands here and expects payload to be a Function1 and
                // target the performance plugin.
                FlutterFirebasePerformancePlugin.a(this.flag, (Function1) this.payload, (FlutterFirebasePerformancePlugin) this.target);
                return;
        }
    }

    /**
     * The caller picks the kind; target must be a TaskCompletionSource, which suits kinds 3 and 4
     * whose branches cast it so.
     */
    public MethodResultTask(Object payload, boolean flag, TaskCompletionSource completer, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.flag = flag;
        this.target = completer;
    }

    /**
     * Builds a kind 1 task; pendingResult may be null, in which case run reports nothing.
     */
    public MethodResultTask(Map resultPayload, MethodChannel.Result pendingResult, boolean sandbox) {
        this.kind = 1;
        this.payload = resultPayload;
        this.target = pendingResult;
        this.flag = sandbox;
    }
}
