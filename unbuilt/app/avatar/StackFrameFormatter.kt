package app.avatar

/**
 * A frame without a file prints null, e.g. Foo.bar(null:-1).
 */
object StackFrameFormatter {

    // Formats a frame as Class.method(File:line)
    val STACK_FORMATTER: (StackTraceElement) -> String = {
        "${it.className}.${it.methodName}(${it.fileName}:${it.lineNumber})"
    }

    // Settings applied to the Json builder
    val JSON_CONFIG: W8.h_2.() -> Unit = {
        c = true
        a = true
    }
}
