package app.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes

object ShapeDefaults {
    /**
     * Sizes double per step: small 4, medium 8, large 16.
     */
    val Shapes=Shapes(
        small= RoundedCornerShape(4),
        medium= RoundedCornerShape(8),
        large= RoundedCornerShape(16)
    )

    /**
     * Same corner as the medium shape, kept separate so sections can change on their own.
     */
    val sectionShape= RoundedCornerShape(8)
}
