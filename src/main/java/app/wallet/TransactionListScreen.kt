/*
 * Renders collection requests as a scrollable, rounded card whose height is capped relative to the
 * space the parent offers. Each request becomes one CollectionHeader row, shown as unlocked only
 * when its status is VERIFIED. One LazyListState is shared by the list and the scrollbar modifier.
 */
package app.wallet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.topup.model.CollectionRequest
import app.topup.model.VerificationStatus
import app.theme.AppDimens
import app.theme.ColorPalette
import app.ui4.verticalScrollbar

@Composable
fun TransactionList(modifier: Modifier = Modifier, data: List<CollectionRequest>) {
    // Passing this same state to verticalScrollbar and to LazyColumn keeps the bar in step with
    // the list's scroll position.
    val scrollCond = rememberLazyListState()

    BoxWithConstraints() {
        // The cap is 18% of the height offered by the parent, so a 600dp maximum allows a 108dp
        // card before the list scrolls.
        val mHeight = maxHeight * 0.18f
        // The caller's modifier is the base of the chain, so anything it sets is applied before
        // the height cap.
        val scrollForceHeight = modifier.heightIn(max = mHeight)
        val modifierScroll = scrollForceHeight.background(ColorPalette.Surface, RoundedCornerShape(AppDimens.CornerRadius)).
        fillMaxWidth().
        padding(AppDimens.ContentPadding, AppDimens.ContentPadding).
        verticalScrollbar(scrollCond)

        LazyColumn(modifier = modifierScroll, state = scrollCond) {
            // Requests become items in input order, and the index is ignored; an empty list leaves
            // an empty card.
            data.forEachIndexed { _, c ->
                item {
                    CollectionHeader(topUpNumber = c.topupNumber, unlocked = (c.status == VerificationStatus.VERIFIED),
                        modifier = Modifier.padding(0.dp, 0.dp, 0.dp, AppDimens.ItemSpacing))
                }
            }
        }
    }
}
