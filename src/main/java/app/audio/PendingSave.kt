package app.audio

import io.flutter.plugin.common.MethodChannel

/** A saveFile call waiting for the document the user picks to save into. */
internal class PendingSave(
    val result: MethodChannel.Result,
    val path: String,
    val name: String,
    val mimeType: String,
    val size: Long
)
