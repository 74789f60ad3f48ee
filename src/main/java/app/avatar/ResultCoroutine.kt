/*
 * Replies to a Flutter method call with the SDK's device-support check result.
 */
package app.avatar

import io.flutter.plugin.common.MethodChannel

class ResultCoroutine(private val result: MethodChannel.Result) {
    suspend fun run() {
        result.success(AvatarSDK.checkDeviceSupport())
    }
}
