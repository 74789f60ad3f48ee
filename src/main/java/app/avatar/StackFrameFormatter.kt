package app.avatar

import kotlinx.serialization.json.JsonBuilder

/**
 * A frame without a file prints null, e.g. Foo.bar(null:-1).
 */
object StackFrameFormatter {

    // Formats a frame as Class.method(File:line)
    val STACK_FORMATTER: (StackTraceElement) -> String = {
        "${it.className}.${it.methodName}(${it.fileName}:${it.lineNumber})"
    }

    // Settings applied to the Json builder
    val JSON_CONFIG: JsonBuilder.() -> Unit = {
        ignoreUnknownKeys = true
        encodeDefaults = true
    }
}
