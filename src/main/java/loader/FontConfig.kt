package loader

import android.content.Context

/** Loader of the packaged avatar template bundle (used by AvatarInitializer.CREATE_AVATAR): the asset avatarkit/template.bin, or its .gz form when compressed. */
class FontConfig(private val context: Context, private val compressed: Boolean) {
    fun load(): ByteArray {
        val name = if (compressed) "avatarkit/template.bin.gz" else "avatarkit/template.bin"
        return context.assets.open(name).use { it.readBytes() }
    }
}
