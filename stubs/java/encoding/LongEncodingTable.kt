// Stand-in for a minified library class (kotlinx-coroutines / stdlib internals, androidx insets) that app/platform/PlatformUtils.kt calls; called members only.
package encoding

object LongEncodingTable {
    @JvmField
    val table = IntArray(256)
}
