package app.avatar

import android.provider.Settings

import bootstrap.httpClient

import kotlinx.coroutines.CoroutineScope

import okhttp3.Request

/**
 * Opens the driving-ingress WebSocket of [session] and stores it on the session.
 */
internal fun connectSession(session: DrivingSocketSession): suspend CoroutineScope.() -> Boolean = {
    val apiHost = DeviceProfile.apiHost
    val scheme = "wss://"
    val path = "/v2/driveningress/websocket?id="
    val wsUrl = "$scheme$apiHost$path${session.avatarId}"

    val builder = Request.Builder()
        .d(wsUrl)
        .b("X-Session-Key", DeviceProfile.sessionKey)

    val deviceId = Settings.Secure.getString(session.context.contentResolver, "android_id")
    builder.b("X-Device-ID", deviceId)

    builder.b("X-App-ID", DeviceProfile.appId)
    val request = builder.a()

    // Connection started
    session.connectStartTime = System.currentTimeMillis()
    session.traceStartTime = 0L

    session.webSocket = httpClient.newWebSocket(request, SessionSocketListener(session))
    true
}
