/*
 * Picks files by mode: mode 0 accepts directories whose names don't end in "_temp", and every
 * other mode accepts files named "logs_*.jsonl".
 */
package avatar

import java.io.File
import java.io.FileFilter

internal class CacheFileFilter(private val mode: Int) : FileFilter {
    override fun accept(file: File): Boolean = when (mode) {
        0 -> file.isDirectory && !file.name.endsWith("_temp")
        1 -> file.name.startsWith("logs_") && file.name.endsWith(".jsonl")
        else -> file.name.startsWith("logs_") && file.name.endsWith(".jsonl")
    }
}
