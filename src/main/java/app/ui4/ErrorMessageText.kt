/*
 * Renders a message as centred white 17sp text on a full-width, rounded, accent-coloured banner.
 * CustomToast uses it as its toast content.
 */
package app.ui4

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.theme.AppDimens
import app.theme.ColorPalette

@Composable
fun showErrorMessage(message: String) {
    // Padding precedes background, so the margin stays outside the rounded fill; short messages
    // still get at least AppDimens.minHeight height.
    Box(
        modifier = Modifier
            .padding(AppDimens.padding)
            .background(ColorPalette.Accent, shape = RoundedCornerShape(AppDimens.cornerRadius))
            .defaultMinSize(minHeight = AppDimens.minHeight)
            .wrapContentHeight()
            .fillMaxWidth()
    ) {
        // The inner padding keeps the text off the rounded edges. align(Center) centres the text
        // block in the box, while TextAlign.Center centres each wrapped line.
        Text(
            text = message,
            modifier = Modifier
                .padding(horizontal = AppDimens.padding, vertical = AppDimens.verticalPadding)
                .align(Alignment.Center),
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = ColorPalette.White,
                fontSize = 17.sp
            )
        )
    }
}
