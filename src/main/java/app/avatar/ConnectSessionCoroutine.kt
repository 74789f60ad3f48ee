package app.avatar

import android.provider.Settings

import bootstrap.BootstrapHttp

import kotlinx.coroutines.CoroutineScope

import okhttp3.Request

/**
 * Opens the driving-ingress WebSocket of [session] and stores it on the session.
 */
internal fun connectSession(session: DrivingSocketSession): suspend CoroutineScope.() -> Boolean = {
    val apiHost = DeviceProfile.getApiHost()
    val scheme = "wss://"
    val path = "/v2/driveningress/websocket?id="
    val wsUrl = endpoint("$scheme$apiHost$path${session.avatarId}")

    val builder = Request.Builder()
        .url(wsUrl)
        .header("X-Session-Key", DeviceProfile.sessionKey)

    val deviceId = Settings.Secure.getString(session.appContext.contentResolver, "android_id")
    builder.header("X-Device-ID", deviceId ?: "")

    builder.header("X-App-ID", DeviceProfile.appId)
    val request = builder.build()

    // Connection started
    session.connectStartTime = System.currentTimeMillis()
    session.traceStartTime = 0L

    session.webSocket = BootstrapHttp.client.newWebSocket(request, SessionSocketListener(session))
    true
}
