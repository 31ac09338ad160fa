package app.gl2

import app.gl.GlErrorChecker
import app.util.cloneArray
import java.nio.FloatBuffer

/**
 * Base class for shapes drawn from a vertex buffer in OpenGL ES 2.0.
 */
abstract class Shape {

    /**
     * Built once per instance, when the shape is constructed.
     */
    val coords = cloneArray(GlErrorChecker.defaultCoords)

    /**
     * The initial order and position of vertex points.
     */
    abstract fun getBuffer(): FloatBuffer
}
