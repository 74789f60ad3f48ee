package gl

import android.opengl.GLES30

/** Capabilities of the GL context current on this thread. */
object GlCapabilities {
    /** The context's OpenGL ES version as major * 10 + minor (32 for ES 3.2); 0 when none is reported. */
    fun query(): Int {
        val version = IntArray(2)
        GLES30.glGetIntegerv(GLES30.GL_MAJOR_VERSION, version, 0)
        GLES30.glGetIntegerv(GLES30.GL_MINOR_VERSION, version, 1)
        return version[0] * 10 + version[1]
    }
}
