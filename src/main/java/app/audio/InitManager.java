/*
 * Records a one-time initialization outcome in a volatile state guarded by a lock, then releases
 * the queued Function1 callbacks on the main looper once that outcome is settled.
 */
package app.audio;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.collections.CollectionsKt;

public abstract class InitManager {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final Object lock = new Object();
    public static final ArrayList pendingCallbacks = new ArrayList();
    public static volatile InitState state = InitState.IDLE;

    /**
     * Returns an empty string instead of null when the setting is missing or the lookup throws.
     */
    public static String getAndroidId(Context context) {
        try {
            String androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
            return androidId == null ? "" : androidId;
        } catch (Exception e) {
            Log.e("Juliang", "getAndroidId failed", e);
            return "";
        }
    }

    /**
     * The first call that finds the state neither INITIALIZED nor FAILED wins, and later calls
     * return without logging or posting. Callbacks are copied and cleared under the lock but
     * posted outside it, each as a kind-0 CallbackRunnable carrying success.
     */
    public static void settleInit(final String reason, final boolean success) {
        List heterogeneous;
        synchronized (lock) {
            if (state == InitState.INITIALIZED || state == InitState.FAILED) {
                return;
            }
            state = success ? InitState.INITIALIZED : InitState.FAILED;
            heterogeneous = CollectionsKt.toList(pendingCallbacks);
            pendingCallbacks.clear();
        }
        Log.d("Juliang", "init settled success=" + success + " reason=" + reason);
        Iterator it = heterogeneous.iterator();
        while (it.hasNext()) {
            mainHandler.post(new CallbackRunnable(0, (Function1) it.next(), success));
        }
    }
}
