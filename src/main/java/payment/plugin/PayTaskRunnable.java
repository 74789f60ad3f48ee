/*
 * Invokable that runs one Alipay payV2 call for an order string and reports the outcome once to a
 * Flutter method result, on WeChatHelper's main handler. The shared completed flag lets only the
 * first reporting path reply. Under the WeChatHelper lock, the result is handed on only if it is
 * still WeChatHelper.pendingResult, and that slot is cleared when it is. Success posts a
 * MethodResultTask with the payment map; failure posts a DispatchTask with the exception.
 */
package payment.plugin;

import app.dispatch.DispatchTask;

import app.audio.MethodResultTask;

import com.alipay.sdk.app.PayTask;
import com.telsavan.ai.MainActivity;

import core.UnitValue;

import config.PayEnv;

import func.Invokable;

import io.flutter.plugin.common.MethodChannel;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class PayTaskRunnable implements Invokable {
    public final boolean $highMode;
    public final MainActivity $mainActivity;
    public final String $orderInfo;
    public final AtomicBoolean $completed;
    public final MethodChannel.Result $result;

    public PayTaskRunnable(boolean z, MainActivity mainActivity, String str, AtomicBoolean atomicBoolean, MethodChannel.Result result) {
        this.$highMode = z;
        this.$mainActivity = mainActivity;
        this.$orderInfo = str;
        this.$completed = atomicBoolean;
        this.$result = result;
    }

    public final Object invoke() {
        final boolean z = this.$highMode;
        final MainActivity mainActivity = this.$mainActivity;
        final String str = this.$orderInfo;
        final AtomicBoolean atomicBoolean = this.$completed;
        MethodChannel.Result obj = this.$result;
        // highMode picks the value written to the static PayEnv.mode before the payment starts:
        // true gives 3 and false gives 1. Because the field is static, all runs share it.
        int mode = z ? 3 : 1;
        try {
            PayEnv.mode = mode;
            final Map<String, String> payV2 = new PayTask(mainActivity).payV2(str, true);
            // Whichever path first flips the flag from false to true is the only one that replies;
            // a path that finds it already true stays silent.
            if (atomicBoolean.compareAndSet(false, true)) {
                // Only reply through the result if it is still the pending one.
                MethodChannel.Result pending;
                synchronized (WeChatHelper.INSTANCE) {
                    if (WeChatHelper.pendingResult == obj) {
                        WeChatHelper.pendingResult = null;
                        pending = obj;
                    } else {
                        pending = null;
                    }
                }
                WeChatHelper.mainHandler.post(new MethodResultTask(payV2, pending, z));
            }
        }
        catch (final Exception ex) {
            if (atomicBoolean.compareAndSet(false, true)) {
                synchronized (WeChatHelper.INSTANCE) {
                    if (WeChatHelper.pendingResult == obj) {
                        WeChatHelper.pendingResult = null;
                    } else {
                        // Another result has taken the pending slot, so null is posted and this
                        // call's result is not answered here.
                        obj = null;
                    }
                }
                WeChatHelper.mainHandler.post(new DispatchTask(15, obj, ex));
            }
        }
        return UnitValue.INSTANCE;
    }
}
