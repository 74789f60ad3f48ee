/*
 * A function object that reports a file property chosen by mode. Modes 0 and 2 return isFile,
 * while mode 1, mode 3 and any other mode return length().
 */
package avatar

import java.io.File

internal class FileProbe(private val mode: Int) : (File) -> Any? {
    override fun invoke(file: File): Any = when (mode) {
        0 -> file.isFile
        1 -> file.length()
        else -> if (mode == 2) file.isFile else file.length()
    }

    companion object {
        val isFile = FileProbe(0)
        val length = FileProbe(1)
        val isRegularFile = FileProbe(2)
        val fileLength = FileProbe(3)
    }
}
