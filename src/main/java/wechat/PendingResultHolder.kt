package wechat

import android.content.Context
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/** The WeChat app id that sign-in registered, under which WXEntryActivity reads WeChat's answers. */
object PendingResultHolder {
    @Volatile
    @JvmField
    var appId: String? = null

    @JvmStatic
    fun readString(value: String?, fallback: String): String = value ?: fallback

    @JvmStatic
    fun createApi(context: Context, appId: String): IWXAPI =
        WXAPIFactory.createWXAPI(context, appId, false).also { it.registerApp(appId) }
}
