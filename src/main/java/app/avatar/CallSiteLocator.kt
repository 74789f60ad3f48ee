/*
 * Describes the nearest stack frames whose class is outside the listed package prefixes, joining
 * up to six with pipes.
 */
package app.avatar

object CallSiteLocator {

    val IGNORED_PACKAGES = listOf(
        "ai.vallavex.avatarkit",
        "java.",
        "kotlin.",
        "kotlinx.",
        "android.",
        "dalvik.",
        "com.android.",
    )

    // Describes the nearest stack frames outside the SDK and the platform
    fun callerDescription(): String = runCatching {
        val trimmed = Throwable()
            .stackTrace
            .filter { element -> IGNORED_PACKAGES.none { element.className.startsWith(it) } }
            .take(6)
            .joinToString(" | ", transform = StackFrameFormatter.STACK_FORMATTER)
        // Caps at 600 characters plus an ellipsis; any failure returns an empty string.
        if (trimmed.length > 600) trimmed.take(600) + "…" else trimmed
    }.getOrDefault("")
}
