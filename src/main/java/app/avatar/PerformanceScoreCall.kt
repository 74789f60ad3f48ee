/*
 * Answers a Flutter method call with the SDK's CPU and GPU benchmark scores, as a map keyed
 * cpuScore and gpuScore.
 */
package app.avatar

import io.flutter.plugin.common.MethodChannel

class PerformanceScoreCall(private val result: MethodChannel.Result) {
    suspend fun run() {
        val benchmark = AvatarSDK.resolveBenchmark()
        result.success(
            mapOf<String, Any?>(
                "cpuScore" to benchmark.cpuScore,
                "gpuScore" to benchmark.gpuScore,
            ),
        )
    }
}
