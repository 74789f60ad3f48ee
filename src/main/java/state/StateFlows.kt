/*
 * Java-callable factory for a MutableStateFlow starting at the given value.
 */
package state

import kotlinx.coroutines.flow.MutableStateFlow

object StateFlows {
    @JvmStatic
    fun of(value: Any?): MutableStateFlow<Any?> = MutableStateFlow(value)
}
