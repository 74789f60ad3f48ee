/*
 * Sets up a Flutter method channel handled by a MultiHandler built around this object. It also
 * builds content URIs for shared files through FileProvider and maps file names to MIME types. The
 * MIME lookup lives in the companion, so it works without an instance.
 */
package app.audio

import android.net.Uri
import androidx.core.content.FileProvider
import app.bridge.MultiHandler
import com.telsavan.ai.MainActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodChannel
import java.io.File
import java.util.Locale

internal class FileChannelHandler(
    val activity: MainActivity,
    messenger: FlutterEngine,
) {
    var pendingResult: MethodChannel.Result? = null
    var hasPendingResult = false
    var fileHelper: PendingSave? = null

    init {
        MethodChannel(messenger.dartExecutor.binaryMessenger, "com.telsavan/h5_file")
            .setMethodCallHandler(MultiHandler(this, 6))
    }

    /**
     * The authority is the app package name plus a fixed suffix. FileProvider throws
     * IllegalArgumentException when the file lies outside the paths configured for that authority.
     */
    fun getFileUri(shareFile: ShareFile): Uri {
        return FileProvider.getUriForFile(
            activity,
            activity.packageName + ".h5bridge.fileprovider",
            File(shareFile.path)
        )
    }

    companion object {
        /**
         * A name without a dot gives an empty extension. So "notes" and "archive.zip" both fall
         * back to application/octet-stream, while "Report.PDF" maps to application/pdf.
         */
        fun mimeFromFileName(fileName: String): String {
            val mimeType = mimeFromExtension(fileName.substringAfterLast('.', ""))
            return if (mimeType.isBlank()) "application/octet-stream" else mimeType
        }

        /**
         * Input is trimmed and lowercased with Locale.US, and only the text after the last dot
         * counts. So "mp3", " .MP3" and "song.mp3" all give audio/mpeg, and unknown extensions
         * give an empty string.
         */
        fun mimeFromExtension(extension: String): String {
            return when (extension.trim().lowercase(Locale.US).substringAfterLast(".")) {
                "pdf" -> "application/pdf"
                "txt" -> "text/plain"
                "md" -> "text/markdown"
                "csv" -> "text/csv"
                "doc" -> "application/msword"
                "docx" -> "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
                "xls" -> "application/vnd.ms-excel"
                "xlsx" -> "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
                "ppt" -> "application/vnd.ms-powerpoint"
                "pptx" -> "application/vnd.openxmlformats-officedocument.presentationml.presentation"
                "rtf" -> "application/rtf"
                "amr" -> "audio/amr"
                "mp3" -> "audio/mpeg"
                "m4a" -> "audio/mp4"
                "aac" -> "audio/aac"
                "wav" -> "audio/wav"
                "ogg", "opus" -> "audio/ogg"
                "flac" -> "audio/flac"
                else -> ""
            }
        }
    }
}
