package shader

/** A vertex and fragment shader module pair with their stages. */
data class ShaderProgram(
    val vertexShaderModule: Long,
    val fragmentShaderModule: Long,
    val vertexStage: ShaderStage,
    val fragmentStage: ShaderStage,
)
