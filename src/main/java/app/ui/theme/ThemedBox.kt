/*
 * Draws a box of the given or default theme size whose background is painted in the theme's box
 * shape.
 */
package app.ui.theme

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.ui.brush.BrushProvider
import app.theme.AppDimens
import app.ui.style.AppShapes

@Composable
fun ThemedBox(
    width: Dp = AppDimens.boxWidth,
    height: Dp = AppDimens.boxHeight,
    modifier: Modifier = Modifier
) {
    // The box is filled with the brush handed in by the provider.
    BrushProvider {
        // The caller's modifier comes first in the chain, so any size it already fixes constrains
        // the width and height set here.
        Box(
            modifier = modifier
                .width(width)
                .height(height)
                .background(it, AppShapes.shapes.boxShape)
        )
    }
}
