/*
 * Runs one image compression request from a PendingCall, reading positional arguments and choosing
 * a format handler from FormatRegistry by format number. Mode 0 compresses into memory and replies
 * with the bytes. Any other mode writes to the given output path and replies with that path. If
 * keepExif is set, the EXIF rotation can swap the target width and height and is added to the
 * angle passed to the handler. Exceptions inside the try become an "unknown" error reply.
 */
package app.imagecompress

import android.content.Context
import androidx.exifinterface.media.ExifInterface
import app.debug.DebugFlags
import app.log.Logger2
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

class CompressTask(
    val call: PendingCall,
    val context: Context,
    val mode: Int,
) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                // The casts run before the try, so arguments of the wrong type or count throw out
                // of run instead of producing an error reply.
                val args = call.methodCall.arguments as List<Any>
                val path = args[0] as String
                val targetWidthHint = args[1] as Int
                val targetHeightHint = args[2] as Int
                val quality = args[3] as Int
                val cutHeightFromTop = args[4] as Int
                val keepExif = args[5] as Boolean
                val formatValue = args[6] as Int
                val decodeStableMode = args[7] as Boolean
                val jpegChromaSubsampling = args[8] as Int
                val pngCompressionLevel = args[9] as Int
                // An unknown format number gets an "unsupported_format" error, and nothing is read
                // or written.
                val handler = FormatRegistry.handlers[formatValue]
                if (handler == null) {
                    Logger2.log("No support format.")
                    PendingResult.sendError(call, "unsupported_format", "No handler for format=$formatValue")
                    return
                }
                val output = ByteArrayOutputStream()
                try {
                    var orientation = 0
                    if (keepExif) {
                        // The whole file is read into memory so that ExifInterface can parse it
                        // from a stream.
                        val bytes = File(path).readBytes()
                        try {
                            orientation = ExifInterface(ByteArrayInputStream(bytes)).rotationDegrees
                        } catch (e: Exception) {
                            // Unreadable EXIF data leaves the rotation at 0
                        }
                    }
                    // Example: EXIF rotation 90 with hints of 1920 by 1080 gives the handler 1080
                    // by 1920; rotations of 0 and 180 leave the order unchanged.
                    val swap = if (orientation == 90 || orientation == 270) true else false
                    handler.compress(
                        context,
                        path,
                        output,
                        if (swap) targetHeightHint else targetWidthHint,
                        if (swap) targetWidthHint else targetHeightHint,
                        quality,
                        cutHeightFromTop + orientation,
                        decodeStableMode,
                        jpegChromaSubsampling,
                        pngCompressionLevel,
                    )
                    call.reply(output.toByteArray())
                } catch (e: Exception) {
                    if (DebugFlags.verbose) {
                        e.printStackTrace()
                    }
                    // A null exception message falls back to "compress failed", and sendError does
                    // nothing if the call has already been answered.
                    PendingResult.sendError(call, "unknown", e.message ?: "compress failed")
                } finally {
                    output.close()
                }
            }
            else -> {
                val args = call.methodCall.arguments as List<Any>
                val inputPath = args[0] as String
                val width = args[1] as Int
                val height = args[2] as Int
                val quality = args[3] as Int
                val outputPath = args[4] as String
                val rotationDegrees = args[5] as Int
                val keepExif = args[6] as Boolean
                val formatValue = args[7] as Int
                val progressive = args[8] as Boolean
                val jpegChromaSubsampling = args[9] as Int
                val pngCompressionLevel = args[10] as Int
                val handler = FormatRegistry.handlers[formatValue]
                if (handler == null) {
                    Logger2.log("No support format.")
                    PendingResult.sendError(call, "unsupported_format", "No handler for format=$formatValue")
                    return
                }
                // Stays null if the failure comes before the stream opens, so the close in finally
                // is null-safe.
                var output: OutputStream? = null
                try {
                    var orientation = 0
                    if (keepExif) {
                        val file = File(inputPath)
                        try {
                            orientation = ExifInterface(file.absolutePath).rotationDegrees
                        } catch (e: Exception) {
                            // Unreadable EXIF data leaves the rotation at 0
                        }
                    }
                    val swap = if (orientation == 90 || orientation == 270) true else false
                    // Missing parent folders are created first. The result of mkdirs is not
                    // checked, so a folder that cannot be made shows up when the FileOutputStream
                    // opens.
                    File(outputPath).parentFile?.mkdirs()
                    output = FileOutputStream(File(outputPath))
                    handler.compress(
                        context,
                        inputPath,
                        output,
                        if (swap) height else width,
                        if (swap) width else height,
                        quality,
                        rotationDegrees + orientation,
                        progressive,
                        jpegChromaSubsampling,
                        pngCompressionLevel,
                    )
                    call.reply(outputPath)
                } catch (e: Exception) {
                    if (DebugFlags.verbose) {
                        e.printStackTrace()
                    }
                    PendingResult.sendError(call, "unknown", e.message ?: "compress failed")
                } finally {
                    output?.close()
                }
            }
        }
    }
}
