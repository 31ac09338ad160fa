/*
 * Draws a full-width row holding one divider line. The line is pushed down by
 * AppDimens.DividerTopPadding and colored with the palette background by default.
 */
package app.ui.widgets

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.theme.AppDimens
import app.theme.ColorPalette

@Composable
internal fun SpacedDivider(
    thickness: Dp = AppDimens.DividerWidth,
    color: Color = ColorPalette.Background,
) {
    Row(modifier = Modifier.fillMaxWidth()) {
        // The thickness parameter sets this line's width. Its drawn thickness is always
        // AppDimens.DividerThickness.
        TabRowDefaults.Divider(
            modifier = Modifier.padding(top = AppDimens.DividerTopPadding).width(thickness),
            thickness = AppDimens.DividerThickness,
            color = color,
        )
    }
}
