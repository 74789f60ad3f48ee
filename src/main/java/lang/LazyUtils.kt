package lang

import func.Invokable

object LazyUtils {
    /** A value made by the factory on its first use and kept. */
    @JvmStatic
    fun lazy(factory: Invokable): Lazy<Any?> = kotlin.lazy(factory)
}
