package shader

/** One shader stage (0 vertex, 1 fragment) and its native module handle. */
data class ShaderStage(val stage: Int, val module: Long)
