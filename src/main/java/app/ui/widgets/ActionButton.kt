/*
 * Draws a fixed-size, rounded Material button with the given text upper-cased in white. Size,
 * padding and label styling come from AppDimens and ColorPalette, so callers mainly choose the
 * color, text, click handler and enabled state.
 */
package app.ui.widgets

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import app.theme.AppDimens
import app.theme.ColorPalette

@Composable
public fun TextButton(
    color: Color,
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier.padding(
        horizontal = AppDimens.ButtonHorizontalPadding,
        vertical = AppDimens.ButtonVerticalPadding,
    ),
    elevation: ButtonElevation = ButtonDefaults.elevation(),
    enabled: Boolean = true,
) {
    Button(
        onClick = onClick,
        modifier = modifier.size(width = AppDimens.ButtonWidth, height = AppDimens.ButtonHeight),
        enabled = enabled,
        elevation = elevation,
        shape = RoundedCornerShape(32),
        // Disabled buttons use the palette's disabled background instead of the given color.
        colors = ButtonDefaults.buttonColors(
            backgroundColor = if (enabled) color else ColorPalette.DisabledButton,
        ),
    ) {
        Text(
            text = text.uppercase(),
            modifier = Modifier.padding(horizontal = AppDimens.ButtonTextPadding),
            color = ColorPalette.White,
            fontSize = 14.sp,
            letterSpacing = 1.2.sp,
            style = MaterialTheme.typography.button,
        )
    }
}
