package support

import app.avatar.AssetDownloadError
import app.avatar.AvatarDataError
import app.avatar.AvatarNetworkError
import app.avatar.ConcurrentLimitError
import app.avatar.IncompatibleAssetError
import app.avatar.InsufficientBalanceError
import app.avatar.InvalidAnimationError
import app.avatar.InvalidAvatarIdError
import app.avatar.RendererInitError
import app.avatar.SdkError
import app.avatar.SessionExpiredError
import app.avatar.SessionInvalidError
import app.avatar.SessionTimeoutError
import app.avatar.VulkanUnavailableError

/** Maps an SDK error to the code the Dart side receives in a channel error. */
object ExtraInfoHelper {
    @JvmStatic
    fun codeFor(error: SdkError): String = when (error) {
        is AssetDownloadError -> "ASSET_DOWNLOAD_FAILED"
        is AvatarDataError -> "AVATAR_DATA_INVALID"
        is AvatarNetworkError -> "NETWORK_ERROR"
        is ConcurrentLimitError -> "CONCURRENT_LIMIT_EXCEEDED"
        is IncompatibleAssetError -> "ASSET_INCOMPATIBLE"
        is InsufficientBalanceError -> "INSUFFICIENT_BALANCE"
        is InvalidAnimationError -> "INVALID_ANIMATION"
        is InvalidAvatarIdError -> "INVALID_AVATAR_ID"
        is RendererInitError -> "RENDERER_INIT_FAILED"
        is SessionExpiredError -> "SESSION_EXPIRED"
        is SessionInvalidError -> "SESSION_INVALID"
        is SessionTimeoutError -> "SESSION_TIMEOUT"
        is VulkanUnavailableError -> "VULKAN_UNAVAILABLE"
        else -> "OPERATION_FAILED"
    }
}
