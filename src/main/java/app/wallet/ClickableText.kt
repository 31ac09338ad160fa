/*
 * Composable full-width outlined text button: a Text with a one-dp black rounded border, vertical
 * padding and a ripple click handler, its label centered in W900 14sp black.
 */
package app.wallet

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppDimens
import app.theme.ColorPalette
import app.ui3.TextStyleBuilder

@Composable
fun ClickableText(
  text: String,
  modifier: Modifier = Modifier,
  onClick: () -> Unit
) {
  // Modifier order matters: the border is drawn around the whole padded box, but clickable comes
  // after padding, so taps and the ripple cover only the inner area. The remembered interaction
  // source survives recomposition. The explicit color and letterSpacing arguments take precedence
  // over the built style, and the copied TextAlign.Center centers the label across the filled
  // width.
  Text(
    text = text,
    modifier = modifier
      .border(
        width = 1.dp,
        color = ColorPalette.Black,
        shape = RoundedCornerShape(AppDimens.CornerRadius)
      )
      .fillMaxWidth()
      .padding(top = AppDimens.VerticalPadding, bottom = AppDimens.VerticalPadding)
      .clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = ripple(bounded = true, radius = 0.dp, color = ColorPalette.Ripple),
        onClick = { onClick() }
      ),
    color = ColorPalette.Black,
    letterSpacing = 1.2.sp,
    style = TextStyleBuilder()
      .fontWeight(FontWeight.W900)
      .fontSize(14.sp)
      .color(ColorPalette.Black)
      .build()
      .copy(textAlign = TextAlign.Center)
  )
}
