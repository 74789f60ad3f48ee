package app.avatar

/**
 * Trace id and span id parsed from a `traceparent` header, with its [sampled] flag.
 */
internal data class ParsedTraceparent(val traceId: String, val spanId: String, val sampled: Boolean)
