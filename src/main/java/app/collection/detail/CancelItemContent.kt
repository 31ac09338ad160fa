package app.collection.detail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import app.theme.ColorPalette

/**
 * Draws a fixed label. The RowScope parameter means it can be called only inside a Row, for
 * example through cancelItemLambda.
 */
object CancelItemContent {
    @Composable
    operator fun invoke(scope: RowScope) {

        Text(
            text = "Cancel collections",
            style = app.ui3.TextStyleBuilder()
                .withFontWeight(f2.t_2.h)
                .withFontSize(14.sp)
                .withColor(ColorPalette.Secondary)
                .withLetterSpacing(0.16.sp)
                .toSpanStyle(),
        )
    }
}
