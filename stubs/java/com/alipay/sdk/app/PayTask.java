// Stand-in for Alipay's PayTask (the Alipay SDK, not on Maven Central): a payment service that is not rebuilt. payV2 answers as a device without Alipay does: the user-cancelled status 6001, never paid.
package com.alipay.sdk.app;

import android.app.Activity;
import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "Alipay is not installed");
        result.put("result", "");
        return result;
    }

    /** The SDK's own obfuscated step that task/MultiTask.kt kind 9 runs (no caller): it pays nothing. */
    public static void a(PayTask task, payment.PayOrder order, String url) {
    }
}
