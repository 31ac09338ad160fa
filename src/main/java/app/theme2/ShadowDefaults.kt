/*
 * Supplies the Material Shapes that AppTheme installs: 4dp rounded corners for small and medium
 * components, square corners for large ones.
 */
package app.theme2

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.ui.unit.dp

object ShadowDefaults {
    val DefaultShadow = Shapes(
        small = RoundedCornerShape(4.dp),
        medium = RoundedCornerShape(4.dp),
        large = RoundedCornerShape(0.dp)
    )
}
