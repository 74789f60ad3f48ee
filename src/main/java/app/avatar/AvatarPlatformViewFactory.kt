/*
 * Builds the Flutter platform view for an avatar from creation arguments decoded by the standard
 * message codec. It turns the optional audio map into an AudioConfig, defaulting each missing
 * field, then loads the avatar from a Flutter asset (resolved through the Flutter loader's lookup
 * key) or from disk by id. A non-empty asset path takes precedence over the id. A loaded asset
 * produces an AvatarPlatformView; when nothing loads, a PlaceholderPlatformView is returned.
 */
package app.avatar

import android.content.Context
import avatar.AvatarManager
import io.flutter.FlutterInjector
import io.flutter.Log
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.StandardMessageCodec
import io.flutter.plugin.platform.PlatformView
import io.flutter.plugin.platform.PlatformViewFactory

class AvatarPlatformViewFactory(val messenger: BinaryMessenger) :
    PlatformViewFactory(StandardMessageCodec.INSTANCE) {

    override fun create(context: Context, viewId: Int, args: Any?): PlatformView {
        // Arguments that are not a map leave params null, so every lookup yields null, the default
        // AudioConfig is used and the placeholder view is created.
        val params = args as? Map<*, *>
        val avatarId = params?.get("id") as? String
        val assetPath = params?.get("assetPath") as? String
        val audioFormatMap = params?.get("audioFormat") as? Map<*, *>

        val audioConfig = audioFormatMap?.let {
            val inputAudioFormat = it.get("inputAudioFormat") as? String
            AudioConfig(
                sampleRate = (it["sampleRate"] as? Number)?.toInt() ?: 16000,
                opusBitrate = (it["opusBitrate"] as? Number)?.toInt() ?: 48000,
                inputAudioFormat = if (inputAudioFormat != null) {
                    // The name is upper-cased before lookup, so "pcm" selects PCM; valueOf throws
                    // for any name with no matching AudioCodec constant.
                    AudioCodec.valueOf(inputAudioFormat.uppercase())
                }else AudioCodec.PCM,
                opusUplinkEnabled = it["opusUplinkEnabled"] as? Boolean ?: true,
            )
        } ?: AudioConfig()

        val avatarAsset = when{
            assetPath != null && assetPath.isNotEmpty() -> {
                // Only this branch catches exceptions: a failed asset load is logged and becomes
                // null, which leads to the placeholder.
                try {
                    AvatarManager.loadFromAssets(
                        FlutterInjector.instance().flutterLoader()
                            .getLookupKeyForAsset(assetPath)
                    )
                } catch (e: Exception) {
                    Log.w("AvatarKitPlugin", "Failed to load avatar from asset: $assetPath", e)
                    null
                }
            }
            avatarId != null && avatarId.isNotEmpty() -> {
                AvatarManager.loadFromDisk(avatarId)
            }
            else -> null
        }

        return if (avatarAsset != null) {
            Log.d("AvatarKitPlugin", "Creating AvatarPlatformView with id: ${avatarAsset.id}")
            AvatarPlatformView(context, avatarAsset, audioConfig, viewId, messenger)
        } else {
            Log.w("AvatarKitPlugin", "Creating PlaceholderPlatformView")
            PlaceholderPlatformView(context)
        }
    }
}
