package app.imagecompress

import android.graphics.Bitmap

/** The encoders by the format value Dart sends (0 JPEG, 1 PNG, 3 WEBP; 2, HEIC, has none). */
object FormatRegistry {
    @JvmField
    val handlers: Map<Int, FormatHandler> = mapOf(
        0 to FormatHandler(Bitmap.CompressFormat.JPEG),
        1 to FormatHandler(Bitmap.CompressFormat.PNG),
        3 to FormatHandler(Bitmap.CompressFormat.WEBP_LOSSY),
    )
}
