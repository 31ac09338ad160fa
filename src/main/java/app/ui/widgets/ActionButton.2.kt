/*
 * Draws optional content on a rounded, elevated Surface; radius, padding and elevation are Floats
 * converted to dp, each defaulting to the theme's Large size.
 */
package app.ui.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import app.theme.LocalDimens

@Composable
fun ActionButton(
    modifier: Modifier = Modifier,
    cornerRadius: Float = LocalDimens.current.Large,
    padding: Float = LocalDimens.current.Large,
    backgroundColor: Color = Color.Transparent,
    elevation: Float = LocalDimens.current.Large,
    content: @Composable (() -> Unit)? = null,
) {
    // Background precedes padding, so the colour fills the whole rectangle, padding included, and
    // is not clipped by the rounded shape; null content leaves the surface empty.
    Surface(
        modifier = modifier
            .background(backgroundColor)
            .padding(padding.dp),
        shape = RoundedCornerShape(cornerRadius.dp),
        elevation = elevation.dp
    ) { content?.invoke() }
}
