package app.ui.brush

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import app.theme.ColorPalette

/**
 * Hands its content the brush of a loading placeholder: a light band sweeping diagonally over the
 * placeholder grey, once a second, for as long as the content is shown.
 */
@Composable
fun BrushProvider(content: @Composable (Brush) -> Unit) {
    val transition = rememberInfiniteTransition(label = "placeholder")
    val offset by transition.animateFloat(
        initialValue = 0f,
        targetValue = 1000f,
        animationSpec = infiniteRepeatable(tween(durationMillis = 1000, easing = LinearEasing), RepeatMode.Restart),
        label = "placeholderOffset"
    )
    // The band is 200px wide and starts off the left edge.
    val brush = Brush.linearGradient(
        colors = listOf(ColorPalette.Surface2, ColorPalette.HelperColor, ColorPalette.Surface2),
        start = Offset(offset - 200f, offset - 200f),
        end = Offset(offset, offset)
    )
    content(brush)
}
