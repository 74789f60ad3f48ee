/*
 * Holds one frame's parameters as non-null float arrays and flattens them into a single
 * fixed-layout array through toPackedArray. Equality, hashing and printing use array contents, so
 * two instances built from separate arrays holding equal values are equal.
 */
package avatar2

data class AvatarFrameParams(
    val shapeParams: FloatArray,
    val exprParams: FloatArray,
    val rotation: FloatArray,
    val translation: FloatArray,
    val neckPose: FloatArray,
    val jawPose: FloatArray,
    val eyesPose: FloatArray,
    val eyelid: FloatArray,
    val hasEyelid: Boolean
) {
    /**
     * Packs all parameters into one 421-value array: 300 shape, 100 expression,
     * 3 rotation, 3 translation, 3 neck, 3 jaw, 6 eyes, 2 eyelid and a final
     * 1/0 eyelid flag.
     */
    fun toPackedArray(): FloatArray {
        // Offsets run back to back: shape fills 0..299 and expression 300..399. Rotation starts at
        // 400, translation at 403, neck at 406, jaw at 409, eyes at 412..417 and eyelid at
        // 418..419, leaving index 420 for the flag.
        val packed = FloatArray(421)
        // Each source array must hold at least the copied count, or System.arraycopy throws
        // IndexOutOfBoundsException. Any values past that count are dropped.
        System.arraycopy(shapeParams, 0, packed, 0, 300)
        System.arraycopy(exprParams, 0, packed, 300, 100)
        System.arraycopy(rotation, 0, packed, 400, 3)
        System.arraycopy(translation, 0, packed, 403, 3)
        System.arraycopy(neckPose, 0, packed, 406, 3)
        System.arraycopy(jawPose, 0, packed, 409, 3)
        System.arraycopy(eyesPose, 0, packed, 412, 6)
        System.arraycopy(eyelid, 0, packed, 418, 2)
        // The flag comes from hasEyelid alone, not from the eyelid array, so eyelid values are
        // still copied when the flag is 0.
        packed[420] = if (hasEyelid) 1.0f else 0.0f
        return packed
    }

    /**
     * No field is nullable here, so each array is matched by content and then the flag is
     * compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AvatarFrameParams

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
        return "AvatarFrameParams(shapeParams=${shapeParams.contentToString()}, exprParams=${exprParams.contentToString()}, " +
            "rotation=${rotation.contentToString()}, translation=${translation.contentToString()}, " +
            "neckPose=${neckPose.contentToString()}, jawPose=${jawPose.contentToString()}, " +
            "eyesPose=${eyesPose.contentToString()}, eyelid=${eyelid.contentToString()}, hasEyelid=$hasEyelid)"
    }
}
