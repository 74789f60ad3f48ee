package reporting

import app.dispatch.DispatchTask
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import payment.plugin.WeChatHelper

/**
 * Kind 10: WeChat's pay call-back (WXPayEntryActivity). The pending payment result is taken and
 * cleared under the WeChatHelper lock, so it is answered at most once, by DispatchTask kind 13 on
 * the main handler; with none pending the response is dropped.
 */
class EventReporter(@JvmField val kind: Int) : IWXAPIEventHandler {
    override fun onReq(req: BaseReq) {
    }

    override fun onResp(resp: BaseResp) {
        val result = synchronized(WeChatHelper) {
            WeChatHelper.pendingResult.also { WeChatHelper.pendingResult = null }
        } ?: return
        WeChatHelper.mainHandler.post(DispatchTask(13, result, resp))
    }

    /** The attribution SDK's reports of a repeated init and of a launch event already sent (SessionCompatHelper.initAnalytics); an ad service: they report nothing. */
    companion object {
        @JvmStatic
        fun reportDuplicateInit(code: Int, detail: Any?) {
        }

        @JvmStatic
        fun reportLaunchEventExists(code: Int, detail: Any?) {
        }
    }
}
