/*
 * Creates or wraps an OpenGL ES texture. With no existing id, it generates one, binds it on the
 * given unit and target, and sets filters and clamp-to-edge wrapping. It then unbinds the texture
 * and makes GL_TEXTURE0 active again. When an existing id is given, it is used as is and no GL
 * calls are made.
 */
package app.texture

import android.opengl.GLES11Ext
import android.opengl.GLES20
import app.gl.GlErrorChecker

class GlTexture(
    val unit: Int = GLES20.GL_TEXTURE0,
    val target: Int = GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
    existingId: Int? = null
) {
    val width: Int? = null
    val height: Int? = null
    val format: Int? = null
    val type: Int? = null

    /**
     * id is assigned before init runs, because Kotlin runs property initializers and init blocks
     * in declaration order.
     */
    val id: Int = existingId ?: IntArray(1).let {
        GLES20.glGenTextures(1, it, 0)
        GlErrorChecker.checkError("glGenTextures")
        it[0]
    }

    init {
        if (existingId == null) {
            GLES20.glActiveTexture(unit)
            GLES20.glBindTexture(target, id)
            GlErrorChecker.checkError("bind")

            val internalFormat: Int? = null
            if (width != null && height != null && format != null && internalFormat != null && type != null) {
                GLES20.glTexImage2D(
                    target, 0, internalFormat, width, height, 0,
                    format, type, null
                )
            }

            GLES20.glTexParameterf(target, GLES20.GL_TEXTURE_MIN_FILTER, TextureFilter.minFilter)
            GLES20.glTexParameterf(target, GLES20.GL_TEXTURE_MAG_FILTER, TextureFilter.magFilter)
            GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
            GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)
            GlErrorChecker.checkError("glTexParameter")

            // Binding 0 leaves no texture bound on the target once setup finishes.
            GLES20.glBindTexture(target, 0)
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
            GlErrorChecker.checkError("unbind")
        }
    }
}
