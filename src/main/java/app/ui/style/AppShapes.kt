package app.ui.style

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape

/**
 * Shapes of the loading placeholders.
 */
object AppShapes {

    class Shapes(val boxShape: Shape)

    /**
     * boxShape has the corner of ShapeDefaults.sectionShape, so box and section placeholders match.
     */
    val shapes = Shapes(boxShape = RoundedCornerShape(8))
}
