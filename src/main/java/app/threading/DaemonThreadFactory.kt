/*
 * Builds threads that all carry the same threadName and take the given daemon setting.
 */
package app.threading

import java.util.concurrent.ThreadFactory

public class DaemonThreadFactory(
    public val threadName: String,
    public val daemon: Boolean,
) : ThreadFactory {
    override public fun newThread(runnable: Runnable): Thread =
        Thread(runnable, threadName).apply { isDaemon = daemon }
}
