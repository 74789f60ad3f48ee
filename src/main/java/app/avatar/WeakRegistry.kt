/*
 * Set whose entries drop once they are no longer strongly reachable.
 */
package app.avatar

import java.util.Collections
import java.util.WeakHashMap

object WeakRegistry {
    val weakTable: MutableSet<Any?> = Collections.newSetFromMap(WeakHashMap())
}
