/*
 * Sends a WeChat PayReq only while its Flutter result is still WeChatHelper.pendingResult. If
 * WeChat is missing, sendReq returns false or an exception occurs, it posts a DispatchTask with an
 * error EventField to the main handler. A successful send posts nothing, and invoke always returns
 * Unit.
 */
package payment.plugin

import android.content.Context
import callback.ResultSupplier
import com.tencent.mm.opensdk.modelpay.PayReq
import core.EventField
import app.dispatch.DispatchTask
import io.flutter.plugin.common.MethodChannel

class WeChatPayTask(
    @JvmField val result: MethodChannel.Result,
    @JvmField val context: Context?,
    @JvmField val payReq: PayReq
) : ResultSupplier {

    override fun invoke(): Any {
        // 仅当该结果仍是当前待处理的回调时才发起支付请求
        val isPending = synchronized(WeChatHelper) {
            // The lock is released before the request is sent, so the send itself runs outside the
            // monitor.
            WeChatHelper.pendingResult === result
        }
        if (isPending) {
            val error: EventField? = try {
                // A null context throws NullPointerException here, which the catch turns into
                // wechat_send_failed, with the default text when the exception has no message.
                val api = WeChatHelper.getApi(context!!)
                if (!api.isWXAppInstalled) {
                    EventField("wechat_not_installed", "WeChat is not installed.")
                } else if (api.sendReq(payReq)) {
                    null
                } else {
                    EventField("wechat_send_failed", "Failed to send WeChat Pay request.")
                }
            } catch (e: Exception) {
                EventField("wechat_send_failed", e.message ?: "Failed to send WeChat Pay request.")
            }
            if (error != null) {
                // Only failures are posted; after a successful send this task leaves result
                // unanswered.
                WeChatHelper.mainHandler.post(DispatchTask(14, result, error))
            }
        }
        return Unit
    }
}
