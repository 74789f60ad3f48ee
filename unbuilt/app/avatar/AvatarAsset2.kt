package app.avatar

import avatar.CharacterMeta
import avatar2.AvatarCharacterData

/**
 * Plain holder in which _meta is the only mutable field.
 */
class AvatarAsset2(
    val id: String,
    val enabled: Boolean,
    var _meta: CharacterMeta,
    val options: AvatarCharacterData?,
    val data: ByteArray?,
    val params: LinkedHashMap<*, *>?,
    val extras: LinkedHashMap<*, *>?,
)
