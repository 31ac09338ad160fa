/*
 * Shows a rounded, bordered banner with a wallet-verification message and a lock icon, and
 * animates it in and out as visible changes. AnimatedVisibility decides whether the Row is shown
 * at all. The caller's modifier is applied to the inner Row, not to the animation wrapper, so it
 * takes effect only while the banner is displayed.
 */
package daltador.screen

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppDimens
import app.theme.ColorPalette
import app.ui3.TextStyleBuilder
import com.tech.bazaar.agent.R

@Composable
fun AnimatedLockBanner(modifier: Modifier = Modifier, visible: Boolean) {
    AnimatedVisibility(visible = visible) {
        // spacing is the corner radius for both clip and border and also the gap between text and
        // icon, so changing AppDimens.spacing changes both.
        val spacing = AppDimens.spacing
        // clip comes before background, so the Surface fill stays inside the same rounded shape
        // the 1.dp border follows. padding comes last, so it insets only the content.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(spacing))
                .border(1.dp, ColorPalette.Line, RoundedCornerShape(spacing))
                .background(ColorPalette.Surface)
                .padding(horizontal = AppDimens.cardPadding, vertical = AppDimens.cardVerticalPadding),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the text all width the icon leaves over, keeping the icon pinned to
            // the row's end. The end padding keeps the text off the icon.
            Text(
                text = stringResource(R.string.wallet_verification_title),
                modifier = Modifier.padding(end = spacing).weight(1f),
                style = TextStyleBuilder()
                    .fontWeight(FontWeight.Medium)
                    .fontSize(14.sp)
                    .color(ColorPalette.Black)
                    .lineHeight(20.sp)
                    .build(),
            )
            // Fixed at AppDimens.iconSize and centered vertically by the Row's alignment, whatever
            // the text height.
            Image(
                painter = painterResource(R.drawable.ic_batwa_lock_2),
                contentDescription = "",
                modifier = Modifier.size(AppDimens.iconSize),
            )
        }
    }
}
