/*
 * Immutable bundle of region, service mode, log level, render quality and free-form extra
 * parameters.
 */
package app.avatar

data class Configuration(
    val region: String,
    val drivingServiceMode: DrivingServiceMode,
    val logLevel: LogLevel,
    val renderQuality: RenderQuality,
    val extraParams: Map<String,Any>,
)
