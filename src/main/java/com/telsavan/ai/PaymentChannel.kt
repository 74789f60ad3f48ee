/*
 * Routes Flutter payment-channel calls to WeChat Pay, Alipay, mini-program launch and WeChat
 * sign-in. Both payment branches park their result in the one WeChatHelper.pendingResult slot
 * under the WeChatHelper lock and then start a worker thread, so a second payment started before
 * the first is answered replaces it there. cancelWechatPay here, or EventReporter.onResp, takes
 * and clears that slot. Sign-in parks its result in AuthSession instead.
 */
package com.telsavan.ai

import app.audio.DispatchTask
import auth.AuthSession
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayReq
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.concurrent.thread
import payment.plugin.DispatchRunnable
import payment.plugin.PayTaskRunnable
import payment.plugin.ResultDispatcher
import payment.plugin.WeChatHelper
import payment.plugin.WeChatPayTask
import wechat.PendingResultHolder

/** MainActivity's handler of the payment channel: each method hands on to the payment plug-in's task for it. */
class PaymentChannel(private val activity: MainActivity) : MethodChannel.MethodCallHandler {
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        // An unknown method name gets notImplemented.
        when (call.method) {
            "checkAvailability" -> result.success(WeChatHelper.checkAvailability(activity, call))
            "wechatPay" -> {
                val req = PayReq().apply {
                    appId = call.argument("appId")
                    partnerId = call.argument("partnerId")
                    prepayId = call.argument("prepayId")
                    packageValue = call.argument("packageValue")
                    nonceStr = call.argument("nonceStr")
                    timeStamp = call.argument("timeStamp")
                    sign = call.argument("sign")
                }
                // Parked before the thread starts, so an early cancel still finds it.
                synchronized(WeChatHelper) { WeChatHelper.pendingResult = result }
                thread(name = "wechat-pay") { WeChatPayTask(result, activity, req).invoke() }
            }
            "alipay" -> {
                // Only a Boolean true enables sandbox; null or the string "true" does not.
                val sandbox = call.argument<Any>("sandbox") == true
                synchronized(WeChatHelper) { WeChatHelper.pendingResult = result }
                // A missing order becomes an empty string.
                val task = PayTaskRunnable(sandbox, activity, call.argument<String>("order") ?: "", AtomicBoolean(false), result)
                thread(name = "alipay") { task.invoke() }
            }
            "launchMiniProgram" -> {
                val req = WXLaunchMiniProgram.Req().apply {
                    userName = call.argument("userName")
                    path = call.argument("path")
                    miniprogramType = call.argument<Int>("miniprogramType") ?: 0
                }
                val dispatcher = WeChatHelper.lazyValue.value as ResultDispatcher
                val api = WeChatHelper.getApi(activity)
                // The weak reference keeps this queued task from holding the activity alive.
                WeChatHelper.mainHandler.post(DispatchRunnable(WeakReference(activity), dispatcher, result, api, req, 0))
            }
            "wechatLogin" -> {
                val state = call.argument<String>("state") ?: ""
                // The stored appId changes only when the call supplies one.
                call.argument<String>("appId")?.let { PendingResultHolder.appId = it }
                synchronized(AuthSession.INSTANCE) {
                    AuthSession.pendingResult = result
                    AuthSession.pendingState = state
                }
                val req = SendAuth.Req().apply {
                    scope = call.argument("scope") ?: "snsapi_userinfo"
                    this.state = state
                }
                val api = WeChatHelper.getApi(activity)
                // On success the method returns with the result still parked in AuthSession; only
                // the two failures fall through.
                val error = when {
                    !api.isWXAppInstalled -> "wechat_not_installed"
                    !api.sendReq(req) -> "wechat_send_failed"
                    else -> return
                }
                // Nothing was sent, so no answer will come: the sign-in is answered here, if still pending.
                val pending = synchronized(AuthSession.INSTANCE) {
                    (AuthSession.pendingResult === result).also { if (it) AuthSession.pendingResult = null }
                }
                // Answered only if the slot still held this call's result, so a newer sign-in that
                // replaced it is left untouched.
                if (pending) result.error(error, "WeChat sign-in was not sent.", null)
            }
            "cancelWechatPay" -> {
                // Take and clear happen in one locked step, so this branch and
                // EventReporter.onResp cannot both take the same result.
                val pending = synchronized(WeChatHelper) {
                    WeChatHelper.pendingResult.also { WeChatHelper.pendingResult = null }
                }
                if (pending == null) {
                    result.success(false)
                } else {
                    // DispatchTask kind 1 receives the parked result, this call's own result, and
                    // the given code and message.
                    WeChatHelper.mainHandler.post(DispatchTask(1, call.argument("code"), pending, call.argument<String>("message"), result))
                }
            }
            else -> result.notImplemented()
        }
    }
}
