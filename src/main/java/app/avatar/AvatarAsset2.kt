/*
 * Carries one avatar's id, enabled flag, replaceable metadata, and optional data, per-animation
 * parameter bytes and named extra byte blobs.
 */
package app.avatar

import avatar.CharacterMeta
import avatar2.AvatarCharacterData

class AvatarAsset2(
    val id: String,
    val enabled: Boolean,
    var meta: CharacterMeta,
    val options: AvatarCharacterData?,
    val data: ByteArray?,
    val params: Map<AnimationType, ByteArray>?,
    val extras: Map<String, ByteArray>?,
)
