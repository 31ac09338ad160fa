/*
 * Shows the fixed "Cancel collections" label at 14sp, normal weight, in the secondary colour. The
 * RowScope argument is never used, so the calling row decides where the text goes.
 */
package app.collection.detail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme.ColorPalette
import app.ui3.TextStyleBuilder

object CancelItemContent {
    @Composable
    operator fun invoke(scope: RowScope) {

        // The builder's settings are turned into a span style before being passed to Text.
        Text(
            text = "Cancel collections",
            style = TextStyleBuilder()
                .withFontWeight(FontWeight.Normal)
                .withFontSize(14.sp)
                .withColor(ColorPalette.Secondary)
                .withLetterSpacing(0.16.sp)
                .toSpanStyle(),
        )
    }
}
