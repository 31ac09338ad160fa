package labels

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.theme.ColorPalette
import app.ui3.TextStyleBuilder

/**
 * Centred message line of an empty screen: 16sp semi-bold black.
 */
@Composable
fun DetailText(text: String) {
    Text(
        text = text,
        textAlign = TextAlign.Center,
        style = TextStyleBuilder().withDefaults().fontWeight(FontWeight.SemiBold).fontSize(16.sp)
            .color(ColorPalette.Black).build()
    )
}

/**
 * Centred hint line of an empty screen: 14sp grey.
 */
@Composable
fun LabelText(text: String) {
    Text(
        text = text,
        textAlign = TextAlign.Center,
        style = TextStyleBuilder().withDefaults().fontWeight(FontWeight.Normal).fontSize(14.sp)
            .color(ColorPalette.OnSurfaceVariant).build()
    )
}
