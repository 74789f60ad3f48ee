package app.imagecompress

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import java.io.IOException
import java.io.OutputStream

/**
 * Encodes one image file in one format. The decoded image is scaled down, keeping its aspect ratio,
 * until one side meets its target (never up), turned by `rotate` degrees and written to `out`.
 * Bitmap.compress takes a quality only, so the flag, the chroma subsampling and the PNG level are not
 * applied.
 */
class FormatHandler(val format: Bitmap.CompressFormat) {

    fun compress(
        context: Context,
        path: String,
        out: OutputStream,
        width: Int,
        height: Int,
        quality: Int,
        rotate: Int,
        flag: Boolean,
        chromaSubsampling: Int,
        pngLevel: Int,
    ) {
        val source = BitmapFactory.decodeFile(path) ?: throw IOException("Cannot decode $path")
        val scale = maxOf(1f, minOf(source.width.toFloat() / width, source.height.toFloat() / height))
        val scaled = Bitmap.createScaledBitmap(
            source,
            (source.width / scale).toInt(),
            (source.height / scale).toInt(),
            true,
        )
        val matrix = Matrix().apply { postRotate(rotate.toFloat()) }
        val turned = Bitmap.createBitmap(scaled, 0, 0, scaled.width, scaled.height, matrix, true)
        if (!turned.compress(format, quality, out)) throw IOException("Cannot encode as $format")
    }
}
