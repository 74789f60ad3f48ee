/*
 * Static helpers in the companion object cover several areas: encrypted reads and writes of single
 * entries in the "vkeyid_settings" SharedPreferences file, bitmap downscaling, rotation and
 * compression, closing of assorted resource types, small list and string helpers, and reading a
 * 33-bit timestamp from a MessageFactory buffer. The two settings methods lock the same class
 * monitor, so a read made through them never overlaps a write made through them. compressBitmap
 * calls computeScale and then rotateBitmap. It relies on each step handing back its input instance
 * when nothing changes, so it recycles only the bitmaps it created itself. The class itself adds
 * nothing but empty release and reset overrides.
 */
package app.util

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.Matrix
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import builders.FieldList
import sdk.util.KeyValueCodec
import com.umeng.analytics.pro.A_2
import debug.DebugFlags
import io.sentry.ISentryLifecycleToken
import java.io.ByteArrayOutputStream
import java.util.Collections
import java.util.HashMap
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit
import lang.ExceptionUtils
import media.MessageFactory
import player.ExoPlayerHolder
import storage.SettingsStore

// 通用工具函数：加密设置读写、位图缩放压缩、集合辅助函数等。
abstract class CommonUtils : ExoPlayerHolder {

    /**
     * release and reset do nothing here, so a subclass holding resources has to override them
     * itself.
     */
    override fun release() {}

    override fun reset() {}



    companion object {

        @JvmField
        var enabled = false

        @JvmField
        var cipherKey =
                    "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDENksAVqDoz5SMCZq0bsZwE+I3NjrANyTTwUVSf1+ec1PfPB4tiocEpYJFCYju9MIbawR8ivECbUWjpffZq5QllJg+19CB7V5rYGcEnb/M7CS3lFF2sNcRFJUtXUUAqyR3/l7PmpxTwObZ4DLG258dhE2vFlVGXjnuLs+FI2hg4QIDAQAB"

        // 读setting加密数据返回解密后内容
        // 参数：context - Android上下文对象
        // 参数：key - 设置项的键名
        @JvmStatic
        fun readEncrypted(context: Context?, key: String?): String? {
            // Uses the same monitor as writeEncrypted, so a read cannot interleave with a write
            // made through these two helpers.
            synchronized(CommonUtils::class.java) {
                var result: String? = null
                if (context == null || SettingsStore.isEmpty("vkeyid_settings") || SettingsStore.isEmpty(key)) {
                    return null
                }

                try {
                    // Mode 0 is MODE_PRIVATE; a missing key yields the "" default, which the next
                    // check turns into null instead of passing it to decrypt.
                    val encrypted = context.getSharedPreferences("vkeyid_settings", 0).getString(key, "")

                    result = if (SettingsStore.isEmpty(encrypted)) {
                        null
                    } else {
                        KeyValueCodec.decrypt(KeyValueCodec.defaultKey(), encrypted)
                    }

                } catch (throwable: Throwable) {
                    // Any failure while reading or decrypting is swallowed. result is still null
                    // at this point because it is assigned only after decrypt returns.
                    return result
                }
                return result
            }
        }

        // 写setting加密数据
        // 参数：context - Android上下文对象
        // 参数：key - 存储键名
        // 参数：value - 待加密的明文值
        @JvmStatic
        fun writeEncrypted(context: Context?, key: String?, value: String?) {
            synchronized(CommonUtils::class.java) {
                // The key check comes before the null-context check here, the reverse of
                // readEncrypted; in both orders nothing is written.
                if (SettingsStore.isEmpty("vkeyid_settings") || SettingsStore.isEmpty(key)) return

                if (context == null) return

                try {
                    val encrypted = KeyValueCodec.encrypt(KeyValueCodec.defaultKey(), value)

                    // putAll takes a map, so the single pair is wrapped in a one-entry HashMap;
                    // failures in encryption or storage are dropped without any trace.
                    val values = HashMap<String?, String?>()
                    values[key] = encrypted

                    SettingsStore.putAll(context, "vkeyid_settings", values)
                } catch (throwable: Throwable) {
                }
            }
        }

        // 将构建器标记为只读；非空时返回该构建器，否则返回共享的空实例。
        @JvmStatic
        fun finalizeOrEmpty(builder: FieldList): FieldList {
            builder.checkMutable()
            builder.readOnly = true

            // An empty builder is still marked read-only but is not returned; callers get the
            // shared FieldList.EMPTY, so the result is not always the argument.
            return if (builder.size > 0) builder else FieldList.EMPTY
        }

        // 计算缩放比例：取宽、高缩放比中较小者，且不小于 1
        // 参数：bitmap - 输入 Bitmap 对象
        // 参数：maxWidth: Int - 目标最大宽度限制。
        // 参数：maxHeight: Int - 目标最大高度限制。
        @JvmStatic
        fun computeScale(bitmap: Bitmap, maxWidth: Int, maxHeight: Int): Float {
            val srcWidth = bitmap.width
            val srcHeight = bitmap.height
            val dstWidth = srcWidth.toFloat()
            val dstHeight = srcHeight.toFloat()

            // Example: a 4000x3000 bitmap with limits 1000x1000 gives ratios 4.0 and 3.0. The
            // smaller ratio, 3.0, wins, so the short side reaches its limit while the long side
            // ends at 1333. A 500x400 bitmap gives ratios below 1, which the floor of 1 raises to
            // 1, so images are never enlarged.
            val widthRatio: Float = dstWidth / maxWidth
            val heightRatio: Float = dstHeight / maxHeight
            log("width scale = $widthRatio")
            log("height scale = $heightRatio")

            val finalScale = Math.max(
                1f,
                Math.min(widthRatio, heightRatio)
            )
            return finalScale
        }



        @JvmStatic
        fun closeToken(token: ISentryLifecycleToken?, throwable: Throwable?) {
            // A null token is ignored. Without a pending throwable, the object is closed according
            // to its runtime type, checked in the order below. Anything AutoCloseable takes the
            // first branch even if it also matches a later one, and an unmatched type throws
            // IllegalArgumentException.
            token?.let {
                if (throwable == null) {
                    when (val closeable: Any = it) {
                        is AutoCloseable -> {
                            closeable.close()
                        }

                        is ExecutorService -> {
                            // The shared common pool and executors that have already terminated
                            // are left untouched.
                            if (closeable != ForkJoinPool.commonPool()
                                && !closeable.isTerminated
                            ) {
                                closeable.shutdown()
                                var terminated = false
                                var interrupted = false
                                // Waits in one-day slices until termination. The first interrupt
                                // escalates to shutdownNow, but waiting continues, and the
                                // interrupt flag is set again afterwards so the caller still sees
                                // it.
                                while (!terminated) {
                                    try {
                                        terminated = closeable.awaitTermination(1, TimeUnit.DAYS)
                                    } catch (e: InterruptedException) {
                                        if (!interrupted) {
                                            closeable.shutdownNow()
                                            interrupted = true
                                        }
                                    }
                                }
                                if (interrupted) {
                                    Thread.currentThread().interrupt()
                                }
                            }
                        }

                        is TypedArray -> {
                            closeable.recycle()
                        }

                        is MediaMetadataRetriever -> {
                            closeable.release()
                        }

                        is MediaDrm -> {
                            closeable.release()
                        }

                        else -> {
                            throw IllegalArgumentException()
                        }
                    }
                } else {
                    // 已有异常时关闭，关闭失败的异常作为 suppressed 附加到原异常上
                    try {
                        A_2.close(it)
                    } catch (closeThrowable: Throwable) {
                        ExceptionUtils.addSuppressed(throwable, closeThrowable)
                    }
                }
            }
        }



        // 参数：maxWidth: Int - 最大宽度限制（单位：像素）。
        // 参数：format: Int - 压缩格式（1 为 PNG，3 为 WEBP，其余为 JPEG）。
        // 用途：按比例缩放、旋转后压缩位图并返回字节数组。
        @JvmStatic
        fun compressBitmap(
            bitmap: Bitmap,
            maxWidth: Int,
            maxHeight: Int,
            quality: Int,
            rotation: Int,
            format: Int
        ): ByteArray {
            val byteArray = ByteArrayOutputStream()

            val srcWidth = bitmap.width
            val srcHeight = bitmap.height
            val dstWidth = srcWidth.toFloat()
            val dstHeight = srcHeight.toFloat()

            log("src width = $dstWidth")
            log("src height = $dstHeight")

            // Continuing the computeScale example, 4000x3000 with limits 1000x1000 becomes
            // 1333.33x1000, and toInt truncates that to 1333x1000.
            val scale = computeScale(bitmap, maxWidth, maxHeight)
            log("scale = $scale")

            var width = dstWidth
            var height = dstHeight
            width /= scale
            height /= scale

            log("dst width = $width")
            log("dst height = $height")

            val scaledBitmap = Bitmap.createScaledBitmap(bitmap, width.toInt(), height.toInt(), true)
            // rotateBitmap returns scaledBitmap itself when the rotation is a multiple of 360, and
            // createScaledBitmap can return the input when the size is unchanged. The identity
            // checks in finally depend on both.
            val rotatedBitmap = rotateBitmap(scaledBitmap, rotation)
            try {
                val outputFormat = when (format) {
                    1 -> {
                        Bitmap.CompressFormat.PNG
                    }

                    3 -> {
                        Bitmap.CompressFormat.WEBP
                    }

                    else -> {
                        Bitmap.CompressFormat.JPEG
                    }
                }
                // quality is passed straight through; PNG output ignores it.
                rotatedBitmap.compress(outputFormat, quality, byteArray)
            } finally {
                // Runs even if compress throws. Only intermediate bitmaps made here are recycled;
                // the caller's bitmap is never recycled by this method.
                if (rotatedBitmap !== scaledBitmap) {
                    rotatedBitmap.recycle()
                }
                if (scaledBitmap !== bitmap) {
                    scaledBitmap.recycle()
                }
            }

            return byteArray.toByteArray()
        }

        // 作用：创建一个初始容量为 10 的 FieldList 构建器。
        @JvmStatic
        fun createEmptyBuffer(): FieldList {
            return FieldList(10)
        }

        // 扩展函数：获取 Collection 的有效索引范围（IntRange）
        // 参数：<T> - 集合元素的类型（泛型支持）。
        @JvmStatic
        fun <T> Collection<T?>.getIndices(): IntRange {
            // 0..<size is empty for an empty collection, so a loop over it runs zero times.
            return 0..<this.size
        }

        // 扩展属性：获取 List 的最后一个索引（Int）
        // 提供便捷访问，无需对空列表抛出异常。
        // 参数：<T> - 列表元素的类型。
        @JvmStatic
        val <T> List<T?>.lastIndex: Int
            get() = this.size - 1

        // 函数：创建单元素的不可变列表
        // 参数：<T> - 元素类型。
        // 参数：element: T? - 单个元素
        @JvmStatic
        fun <T> toSingletonList(element: T?): List<T?> {
            return Collections.singletonList<T?>(element)
        }

        // 将变长参数转换为 List。
        // 参数：<T> - 元素类型。
        // 参数：elements - 变长参数列表。
        // 实现：如果 elements 非空，返回 asList()（底层数组的 List 视图）；否则返回空 List。
        @JvmStatic
        fun <T> listOf(vararg elements: T?): List<T?> {

            return if (elements.isNotEmpty()) {
                elements.asList()
            } else {
                emptyList()
            }
        }

        // 参数：message: String? - 输出消息
        // 根据 DebugFlags.enabled 决定是否打印日志。
        @JvmStatic
        fun log(message: String?) {
            if (DebugFlags.enabled) println(message ?: "null")
        }



        // 交替拼接两个字符串的字符；source 的长度须等于 interleave 的长度或多 1。
        // 参数：source: String - 第一个字符串。
        // 参数：interleave: String - 插入到 source 各字符之后的字符串。
        @JvmStatic
        fun interleave(source: String, interleave: String): String {
            // Example: ("abc", "xy") gives "axbyc" and ("ab", "cd") gives "acbd". ("a", "xy")
            // fails the require with IllegalArgumentException.
            val lengthDiff = source.length - interleave.length
            require(lengthDiff >= 0 && lengthDiff <= 1) { "Invalid input received" }
            val resultBuilder = StringBuilder(source.length + interleave.length)
            for (i in source.indices) {
                resultBuilder.append(source[i])
                if (interleave.length > i) {
                    resultBuilder.append(interleave[i])
                }
            }
            return resultBuilder.toString()
        }



        @JvmStatic
        fun <T> arrayListOf(vararg elements: T): ArrayList<T> {
            // The ArrayList constructor copies the elements, so the result is a new mutable list
            // detached from the vararg array.
            return if (elements.isEmpty()) ArrayList<T>() else ArrayList<T>(elements.asList())
        }

        @JvmStatic
        fun <T> normalizeList(list: List<T>): List<T?> {
            // Lists of size 0 or 1 are replaced by immutable ones, while longer lists come back as
            // the same instance. Whether the result is mutable therefore depends on the size.
            return when (list.size) {
                0 -> emptyList<T>()
                1 -> toSingletonList(list[0])
                else -> list
            }
        }


        // 参数：buffer: MessageFactory - 包含数据的缓冲区。
        // 参数：payloadReadPosition: Int - 要读取时间戳的数据位置。
        // 参数：elementaryStreamType: Int - 期望的流标识。
        @JvmStatic
        fun readTimestamp(
            buffer: MessageFactory,
            payloadReadPosition: Int,
            elementaryStreamType: Int
        ): Long {
            // The position moves before any check, so it changes even when the data is rejected.
            // Every rejection returns the same sentinel, -9223372036854775807L (Long.MIN_VALUE +
            // 1).
            buffer.setPosition(payloadReadPosition)
            return if (buffer.bytesLeft() < 5) {
                -9223372036854775807L
            } else {
                val header: Int = buffer.readInt()
                // Rejects when bit 23 of the first four bytes is set, then compares bits 8 to 20
                // of them with elementaryStreamType.
                if ((header and 8388608) != 0) {
                    -9223372036854775807L
                } else {
                    val streamId: Int = header and 2096896 shr 8
                    if (streamId != elementaryStreamType) {
                        -9223372036854775807L
                    } else if ((header and 32) != 0 && buffer.readUnsignedByte() >= 7 && buffer.bytesLeft() >= 7
                        && (buffer.readUnsignedByte() and 16) == 16
                    ) {
                        // Reaching here needs four things: bit 5 of the header set, a next byte of
                        // at least 7, at least 7 bytes still left, and bit 4 set in the byte after
                        // that. Each readUnsignedByte advances the buffer and runs only if the
                        // earlier tests passed.
                        val source = ByteArray(6)
                        buffer.readBytes(0, source, source.size)
                        val timeHi = source[0].toLong() and 255L
                        val timeMid = source[1].toLong() and 255L
                        val timeLow = source[2].toLong() and 255L
                        val timeExtra = source[3].toLong() and 255L
                        val timeLast = source[4].toLong() and 255L

                        // Builds a 33-bit value from all eight bits of bytes 0 to 3 plus the top
                        // bit of byte 4. Example: bytes 00 00 00 01 80 give (1 shl 1) or (0x80 shr
                        // 7) = 3.
                        timeHi shl 25 or (timeMid shl 17) or (timeLow shl 9) or (timeExtra shl 1) or (timeLast shr 7)
                    } else {
                        -9223372036854775807L
                    }
                }
            }
        }

        /**
         * Rotate the given bitmap by the given degrees if necessary.
         *
         * @param bitmap the bitmap to be rotated.
         * @param rotationDegrees the degrees that the bitmap should be rotated.
         */
        @JvmStatic
        fun rotateBitmap(bitmap: Bitmap, rotationDegrees: Int): Bitmap {
            // Any multiple of 360, including 0 and negatives such as -720, returns the same
            // instance, which compressBitmap's recycle checks rely on. At 90 or 270 degrees the
            // new bitmap has its width and height swapped.
            if (rotationDegrees % 360 != 0) {
                val matrix: Matrix = Matrix()
                matrix.setRotate(rotationDegrees.toFloat())
                // Rotate the bitmap.
                return Bitmap.createBitmap(
                    bitmap, 0, 0, bitmap.width,
                    bitmap.height, matrix, false
                )
            }

            return bitmap
        }

        /** A new random id, e.g. for a conversation. */
        @JvmStatic
        fun newId(): String = UUID.randomUUID().toString()

        @JvmStatic
        fun throwIndexOverflow() {
            throw ArithmeticException("Index overflow has happened.")
        }

    }

}
