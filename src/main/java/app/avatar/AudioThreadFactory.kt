package app.avatar

import java.util.concurrent.ThreadFactory

/** Names the threads of the session's audio codec executors. */
class AudioThreadFactory(private val kind: Int) : ThreadFactory {
    override fun newThread(runnable: Runnable) = Thread(runnable, if (kind == 1) "OpusDecoder" else "OpusEncoder")
}
