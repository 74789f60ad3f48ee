/*
 * Holds two optional byte payloads and a list of flag strings, with value equality over their
 * contents.
 */
package avatar2

class AvatarCharacterData(
    val shapeData: ByteArray?,
    val gsPointsData: ByteArray?,
    val compatibilityFlags: List<String>
) {
    /**
     * Byte arrays compare by content, and two nulls count as equal. The flag list compares element
     * by element in order, so the same flags in a different order make the objects unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AvatarCharacterData

        if (!shapeData.contentEquals(other.shapeData)) return false
        if (!gsPointsData.contentEquals(other.gsPointsData)) return false
        if (compatibilityFlags != other.compatibilityFlags) return false
        return true
    }

    override fun hashCode(): Int {
        var result = shapeData.contentHashCode()
        result = 31 * result + gsPointsData.contentHashCode()
        result = 31 * result + compatibilityFlags.hashCode()
        return result
    }

    override fun toString(): String {
        return "AvatarCharacterData(shapeData=" + shapeData.contentToString() + ", gsPointsData=" +
            gsPointsData.contentToString() + ", compatibilityFlags=" + compatibilityFlags + ")"
    }
}
