/*
 * Renders a cash-in-hand label, then either a loading placeholder or the rupee amount, then a lock
 * animation when the daily limit is reached. The caller drives these states through isLoading and
 * balance. A null balance with isLoading false shows a dash. The animation needs a non-null
 * balance whose isDailyLimitReached is true.
 */
package app.collection.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.storelist.CashLimitSuccess
import app.theme.AppDimens
import app.theme.ColorPalette
import app.ui.theme.ThemedBox
import app.ui3.TextStyleBuilder
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.tech.bazaar.agent.R
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.ui.DateUtils

@Composable
fun WalletBalanceCard(
    modifier: Modifier,
    isLoading: Boolean,
    balance: CashLimitSuccess?
) {
    // The composition is requested on every composition, before any state check, so the asset is
    // already loading when the limit flag turns true. composition.value stays null until the raw
    // resource has been parsed.
    val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.orange_lock))
    Column(
        modifier = modifier
    ) {
        Text(
            text = stringResource(id = R.string.cash_in_hand).uppercase(),
            style = TextStyleBuilder()
                .withInterRegular()
                .withFontWeight(FontWeight.Medium)
                .withFontSize(12.sp)
                .withColor(ColorPalette.Accent)
                .withLetterSpacing(0.16.sp)
                .toSpanStyle()
        )
        // While loading, a ThemedBox of card height takes the place of the amount row, and the
        // balance is not shown even if it is present.
        if (isLoading) ThemedBox(
            modifier = Modifier.fillMaxWidth(),
            height = AppDimens.cardHeight,
        )
        else Row {
            // toInt truncates the amount, so 1234.99 shows as 1234. When balance is null, a
            // dash placeholder follows the prefix.
            Text(
                text = "Rs. ${balance?.let { DateUtils.formatInt(it.amount.toInt()) } ?: "--"}",
                modifier = Modifier.padding(top = 0.dp),
                style = TextStyleBuilder()
                    .withInterSemibold()
                    .withFontWeight(FontWeight.Bold)
                    .withFontSize(24.sp)
                    .withColor(ColorPalette.Black)
                    .toSpanStyle()
            )
        }
        // Comparing with true treats a null balance as not reached. This check sits outside the
        // loading branch, so the lock can appear beneath the placeholder as well as beneath the
        // amount.
        if (balance?.isDailyLimitReached==true) LottieAnimation(
            composition = composition.value,
            modifier = Modifier.size(25.dp, 25.dp)
        )
    }
}
