package app.debug

/** Debug switches; `verbose` prints failures' stack traces and Logger2's lines. Off unless set. */
object DebugFlags {
    @JvmField var verbose = false
}
