/*
 * Holds one frame of parameter arrays, where only shapeParams is required, plus shared default
 * weight and scale tables keyed by the same five names. Equality, hashing and printing are written
 * by hand so the arrays are compared, hashed and shown by content rather than by reference, which
 * the data-class defaults would use.
 */
package avatar2

data class AnimationFrame(
    val shapeParams: FloatArray,
    val exprParams: FloatArray?,
    val rotation: FloatArray?,
    val translation: FloatArray?,
    val neckPose: FloatArray?,
    val jawPose: FloatArray?,
    val eyesPose: FloatArray?,
    val eyelid: FloatArray?,
    val hasEyelid: Boolean
) {
    // The frame counts as having an eyelid whenever eyelid values are supplied.
    constructor(
        shapeParams: FloatArray,
        exprParams: FloatArray?,
        rotation: FloatArray?,
        translation: FloatArray?,
        neckPose: FloatArray?,
        jawPose: FloatArray?,
        eyesPose: FloatArray?,
        eyelid: FloatArray
    ) : this(shapeParams, exprParams, rotation, translation, neckPose, jawPose, eyesPose, eyelid, eyelid.isNotEmpty())

    /**
     * Nullable arrays go through contentEquals, which treats two nulls as equal and a null against
     * a non-null array as unequal. hasEyelid is checked last as a separate value, so both the flag
     * and the eyelid array must match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AnimationFrame

        if (!shapeParams.contentEquals(other.shapeParams)) return false
        if (!exprParams.contentEquals(other.exprParams)) return false
        if (!rotation.contentEquals(other.rotation)) return false
        if (!translation.contentEquals(other.translation)) return false
        if (!neckPose.contentEquals(other.neckPose)) return false
        if (!jawPose.contentEquals(other.jawPose)) return false
        if (!eyesPose.contentEquals(other.eyesPose)) return false
        if (!eyelid.contentEquals(other.eyelid)) return false
        return hasEyelid == other.hasEyelid
    }

    /**
     * Mirrors equals field by field with the usual 31 multiplier; a null array contributes 0, so
     * equal frames always produce the same hash.
     */
    override fun hashCode(): Int {
        var result = shapeParams.contentHashCode()
        result = 31 * result + exprParams.contentHashCode()
        result = 31 * result + rotation.contentHashCode()
        result = 31 * result + translation.contentHashCode()
        result = 31 * result + neckPose.contentHashCode()
        result = 31 * result + jawPose.contentHashCode()
        result = 31 * result + eyesPose.contentHashCode()
        result = 31 * result + eyelid.contentHashCode()
        result = 31 * result + hasEyelid.hashCode()
        return result
    }

    override fun toString(): String {
        return "AnimationFrame(shapeParams=${shapeParams.contentToString()}, exprParams=${exprParams.contentToString()}, " +
            "rotation=${rotation.contentToString()}, translation=${translation.contentToString()}, " +
            "neckPose=${neckPose.contentToString()}, jawPose=${jawPose.contentToString()}, " +
            "eyesPose=${eyesPose.contentToString()}, eyelid=${eyelid.contentToString()}, hasEyelid=$hasEyelid)"
    }

    companion object {
        @JvmField
        val DEFAULT_PARAMS = mapOf(
            "jaw" to BlendWeights(0.2f, 0.8f, 0.3f),
            "expression" to BlendWeights(0.4f, 0.0f, 0.2f),
            "eye" to BlendWeights(0.3f, 0.0f, 0.1f),
            "neck" to BlendWeights(0.1f, 0.2f, 0.2f),
            "global" to BlendWeights(0.42f, 0.0f, 0.58f)
        )

        /**
         * Uses the same five keys as DEFAULT_PARAMS, so any key found in one map is also found in
         * the other.
         */
        @JvmField
        val DEFAULT_SCALES = mapOf(
            "jaw" to 2.5f, "expression" to 1.6f, "eye" to 1.3f, "neck" to 1.0f, "global" to 1.0f
        )
    }
}
