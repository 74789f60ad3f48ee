/*
 * Exposes a suspending entry point that just calls AvatarSDK.prepareBenchmark.
 */
package app.avatar

object TelemetryFlushLambda {
    suspend fun flushTelemetry() {
        AvatarSDK.prepareBenchmark()
    }
}
