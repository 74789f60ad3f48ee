package sdk.util

import android.content.ContextWrapper
import android.content.pm.ApplicationInfo
import android.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder

@RunWith(RobolectricTestRunner::class)
class ApkChannelTest {
    @get:Rule
    val folder = TemporaryFolder()

    // A file laid out as [signing block][central directory][EOCD], the block holding one id-value entry.
    private fun apk(id: Int, value: String, comment: Int = 0): File {
        val bytes = value.toByteArray()
        val blockSize = 12L + bytes.size + 8 + 16
        val cdOffset = (blockSize + 8).toInt() + 4
        val buf = ByteBuffer.allocate(cdOffset + 8 + 22 + comment).order(ByteOrder.LITTLE_ENDIAN)
        buf.putInt(0) // bytes before the block
        buf.putLong(blockSize).putLong(4L + bytes.size).putInt(id).put(bytes)
        buf.putLong(blockSize).putLong(2334950737559900225L).putLong(3617552046287187010L)
        buf.putLong(0) // central directory
        buf.putInt(0x06054b50).put(ByteArray(12)).putInt(cdOffset).putShort(comment.toShort())
        return folder.newFile().apply { writeBytes(buf.array()) }
    }

    private fun channel(file: File): String {
        val info = ApplicationInfo().apply { sourceDir = file.path }
        val context = object : ContextWrapper(RuntimeEnvironment.getApplication()) {
            override fun getApplicationInfo() = info
        }
        return SdkUtils.readApkChannel(context)
    }

    @Test
    fun channelIsReadFromTheSigningBlockEntry() {
        val encoded = Base64.encodeToString("Store-A ".toByteArray(), Base64.NO_WRAP)
        // Base64 values are decoded, trimmed and lowercased; quotes and '#' are stripped first; an EOCD comment is skipped.
        assertEquals("store-a", channel(apk(1896449981, "\"#$encoded#\"", comment = 5)))
        // A value that is not Base64 is taken as plain text.
        assertEquals("shop_1!", channel(apk(1896449981, "Shop_1!")))
        // Another id, or a file without a signing block, gives "".
        assertEquals("", channel(apk(7, encoded)))
        assertEquals("", channel(folder.newFile().apply { writeBytes(ByteArray(64)) }))
    }
}
