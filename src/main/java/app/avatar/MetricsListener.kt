package app.avatar

interface MetricsListener {

    /**
     * Both time arguments are milliseconds; fields is an untyped map.
     */
    fun onReport(stage: String,
                 durationMs: Long,
                 sinceStartMs: Long,
                 fields: Map<String, Any?>?,
                 includeSnapshot: Boolean)

    fun onTick(elapsedMs: Long)
}
