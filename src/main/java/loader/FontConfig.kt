package loader

import android.content.Context

/** Loader of the packaged avatar template bundle (used by AvatarInitializer.CREATE_AVATAR, which no job reaches yet). */
class FontConfig(private val context: Context, private val compressed: Boolean) {
    fun load(): ByteArray = TODO("template bundle loading is not part of this build yet")
}
