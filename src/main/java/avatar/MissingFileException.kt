/*
 * Exception whose message combines a label with the path of a missing file.
 */
package avatar

class MissingFileException(val filePath: String, label: String) : Exception("$label missing: $filePath") {
}
