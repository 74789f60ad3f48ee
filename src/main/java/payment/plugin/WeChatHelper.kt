/*
 * A singleton holds the WeChat IWXAPI, Flutter results waiting for a payment reply and a
 * main-looper Handler. getApi creates and registers the API once and then reuses it.
 * checkAvailability normalizes the requested channel and reports through buildStatusMap whether
 * the WeChat app or the Alipay app (release or sandbox package) is installed. Any other channel is
 * reported as unsupported.
 */
package payment.plugin

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import util.collect.MapUtils
import com.telsavan.ai.MainActivity
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import compat.PackageInfoHelper
import core.EventField
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.util.Locale
import lang.LazyUtils
import text.StringSearch

object WeChatHelper {
    /**
     * Filled on the first getApi call and returned as is on later calls.
     */
    @Volatile
    @JvmField
    var api: IWXAPI? = null

    /**
     * WeChatPayTask compares this by identity, while holding the WeChatHelper monitor, to decide
     * whether its request is still current.
     */
    @Volatile
    @JvmField
    var pendingResult: MethodChannel.Result? = null

    @Volatile
    @JvmField
    var cachedResult: MethodChannel.Result? = null

    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())

    @JvmField
    val lazyValue = LazyUtils.lazy(LazyProvider(0))

    @JvmStatic
    fun buildStatusMap(channel: String, reason: String, available: Boolean, sandbox: Boolean): Map<*, *> {
        return MapUtils.mapOf(
            EventField("channel", channel),
            EventField("available", available),
            EventField("reason", reason),
            EventField("sandbox", sandbox)
        )
    }

    @JvmStatic
    fun getApi(context: Context): IWXAPI {
        val current = api
        if (current != null) {
            return current
        }
        // Built from the application context, so the cached instance keeps no reference to the
        // calling Activity.
        val created = WXAPIFactory.createWXAPI(context.applicationContext, "YOUR_WECHAT_APP_ID", false)
        created.registerApp("YOUR_WECHAT_APP_ID")
        api = created
        return created
    }

    @JvmStatic
    fun checkAvailability(activity: MainActivity, call: MethodCall): Map<*, *> {
        // Example: " WeChat " becomes "wechat". A missing argument becomes "", which falls through
        // to "unsupported".
        val channel = call.argument<String>("channel")?.let {
            StringSearch.trim(it).toString().lowercase(Locale.ROOT)
        } ?: ""
        // Only a Boolean true enables sandbox; a string "true" or a missing value counts as false.
        val sandbox = call.argument<Any>("sandbox") == true

        if (channel == "wechat") {
            if (!getApi(activity.applicationContext).isWXAppInstalled) {
                return buildStatusMap(channel, "not_installed", false, sandbox)
            }
            return buildStatusMap(channel, "available", true, sandbox)
        }
        if (channel == "alipay") {
            val packageName = if (sandbox) {
                "com.eg.android.AlipayGphoneRC"
            } else {
                "com.eg.android.AlipayGphone"
            }
            val applicationContext = activity.applicationContext
            // 通过查询包信息判断支付宝是否已安装
            try {
                // The int-flags getPackageInfo overload is deprecated from API 33, so newer
                // devices go through PackageInfoHelper with its default flags.
                if (Build.VERSION.SDK_INT >= 33) {
                    PackageInfoHelper.getPackageInfo(
                        applicationContext.packageManager,
                        packageName,
                        PackageInfoHelper.defaultFlags()
                    )
                } else {
                    applicationContext.packageManager.getPackageInfo(packageName, 0)
                }
            } catch (e: Exception) {
                // Any exception here, including NameNotFoundException for an absent package, is
                // reported as not_installed.
                return buildStatusMap(channel, "not_installed", false, sandbox)
            }
            return buildStatusMap(channel, "available", true, sandbox)
        }
        return buildStatusMap(channel, "unsupported", false, sandbox)
    }
}
