package compat.suppression

import java.lang.reflect.Method

/**
 * Has the methods we'll need for writing suppressed exceptions.
 */
object SuppressedMethods {
    /**
     * Stays null when the runtime has no matching method, so callers must check it before
     * invoking.
     */
    @JvmField
    val addSuppressedMethod: Method?
    init {
        var addSuppressed: Method? = null
        val methods = Throwable::class.java.methods
        for (m in methods) {
            // Matches only the one-argument overload that takes a Throwable.
            if ("addSuppressed" == m.name && Array<Class<*>>(1) { Throwable::class.java }.contentEquals(m.parameterTypes)) {
                addSuppressed = m
                break
            }
        }
        addSuppressedMethod = addSuppressed
        for (m in methods) {
            if ("getSuppressed" == m.name) {
                // Looked up but not kept.
                break
            }
        }
    }
}
