/*
 * Draws a quad covering all of clip space, -1 to +1 in x and y, as a four-vertex triangle strip
 * read from a buffer filled once at construction.
 */
package app.gl2

import android.opengl.GLES20
import app.core.floatBufferOf
import app.gl.GlErrorChecker
import java.nio.FloatBuffer

class FullScreenQuad : Shape2D() {

    private val buffer: FloatBuffer


    companion object {

        private val VERTICES = floatArrayOf(
                -1.0f, -1.0f,
                +1.0f, -1.0f,
                -1.0f, +1.0f,
                +1.0f, +1.0f
        )
    }

    init {
        // initialize vertex buffer for shape coordinates
        buffer = floatBufferOf(8).apply {
            put(VERTICES)
            clear()
        }
    }

    override fun getBuffer() = buffer

    fun draw() {
        GlErrorChecker.checkGlError("glDrawArrays start")
        // Vertex count is the buffer limit over coordsPerVertex: 8 / 2 = 4.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, getBuffer().limit() / coordsPerVertex)
        GlErrorChecker.checkGlError("glDrawArrays end")
    }
}
