/*
 * Composable that fades a fixed error line in and out as show flips: an error icon followed by
 * W800 12sp text in the ErrorText color. The caller's modifier styles the row inside the
 * animation, so it appears and disappears with the message.
 */
package app.wallet

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme.AppDimens
import app.theme.ColorPalette
import app.ui4.showErrorIcon
import app.ui3.TextStyleBuilder

@Composable
fun AnimatedError(
  modifier: Modifier = Modifier,
  show: Boolean
) {
  // When show becomes false, the row stays composed through the fade-out and leaves composition
  // only after the fade ends.
  AnimatedVisibility(visible = show, enter = fadeIn(), exit = fadeOut()) {
    Row(modifier = modifier) {
      showErrorIcon()
      Text(
        text = "Apnay code galat dala hai, wapis try karein",
        modifier = Modifier.padding(start = AppDimens.StartPadding),
        style = TextStyleBuilder()
          .defaults()
          .fontWeight(FontWeight.W800)
          .fontSize(12.sp)
          .color(ColorPalette.ErrorText)
          .letterSpacing(0.16.sp)
          .build()
      )
    }
  }
}
