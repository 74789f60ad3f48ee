/*
 * toList returns asList's fixed-size view backed by the array, not a copy.
 */
package util.collect

object ByteArrays {
    @JvmStatic
    fun <T> toList(array: Array<T>): List<T> = array.asList()
}
