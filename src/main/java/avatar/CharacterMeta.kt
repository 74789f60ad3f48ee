/*
 * Serializable description of a character's resources, animations and settings; the cached model
 * type can only be changed by making a copy.
 */
package avatar

import kotlinx.serialization.Serializable

@Serializable
data class CharacterMeta(
    val characterId: String,
    val version: String,
    val createdAt: String? = null,
    val updatedAt: String,
    val camera: ModelResource? = null,
    val models: Models,
    val animations: Animations,
    val background: BackgroundResource? = null,
    val characterSettings: CharacterSettings,
    val compatibilityFlags: List<String> = emptyList(),
    val _cachedModelType: String? = null
) {
    fun withCachedModelType(value: String): CharacterMeta =
        copy(_cachedModelType = value)

    val cachedModelType: String? get() = _cachedModelType

    companion object {
        /**
         * Unlike the member version, this accepts null, so it can also clear the cached value.
         */
        fun withCachedModelType(meta: CharacterMeta, value: String?): CharacterMeta = meta.copy(_cachedModelType = value)
    }
}
