package avatar2

/** Three blend weights of one animation channel. */
data class BlendWeights(val first: Float, val second: Float, val third: Float)
