/*
 * Java-callable wrappers for Kotlin's whitespace-based trim and isBlank.
 */
package text

object StringSearch {
    @JvmStatic
    fun trim(text: CharSequence): CharSequence = text.trim()

    @JvmStatic
    fun isBlank(text: CharSequence): Boolean = text.isBlank()
}
