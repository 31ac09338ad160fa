/*
 * Composable header row whose unlocked flag picks between an unlock and a lock drawable, with its
 * label built directly from topUpNumber.
 */
package app.wallet

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.tech.bazaar.agent.R
import app.theme.AppDimens
import app.theme.ColorPalette
import app.ui3.TextStyleBuilder

//Lock state icon followed by the collection number
@Composable
fun CollectionHeader(
  topUpNumber: String,
  unlocked: Boolean,
  modifier: Modifier = Modifier
) {
  // background is appended after the caller's modifier, so any padding the caller passes lies
  // outside the Surface color.
  Row(
    modifier = modifier.background(ColorPalette.Surface),
    verticalAlignment = Alignment.CenterVertically
  ) {
    Image(
      painter = painterResource(id = if (unlocked) R.drawable.ic_batwa_unlock else R.drawable.ic_batwa_lock_4),
      contentDescription = ""
    )
    // topUpNumber is inserted as given: "12" renders as Collection #12, with no formatting
    // applied.
    Text(
      text = "Collection #$topUpNumber",
      modifier = Modifier.padding(start = AppDimens.StartPadding),
      style = TextStyleBuilder()
        .fontWeight(FontWeight.W700)
        .fontSize(14.sp)
        .color(ColorPalette.Black)
        .build()
    )
  }
}
