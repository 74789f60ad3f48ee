// Stand-in for a minified library class (kotlinx-coroutines / stdlib internals, androidx insets) that app/platform/PlatformUtils.kt calls; called members only.
package insets

import android.graphics.Point

class RoundedCornerInfo(val position: Int, val radius: Int, val center: Point)
