/*
 * Builds the cancellation sheet: a white panel with rounded top corners that holds a title, an
 * optional transaction list, a lazy list of reasons and a cancel button. The selection is one
 * index kept in a remembered MutableState created here. It is handed to each row through
 * ReasonItemContent, and a row's tap action writes that row's index into it. The change recomposes
 * the rows, so only the matching row shows as selected. The button reads the same index and
 * reports the chosen CancelReason to onCancelClick.
 */
package app.cancelreason

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme.AppDimens
import app.theme.ColorPalette
import app.topup.model.CancelReason
import app.topup.model.CollectionRequest
import app.ui.widgets.SpacedDivider
import app.ui.widgets.TextButton
import app.ui3.TextStyleBuilder
import app.wallet.TransactionList
import com.tech.bazaar.agent.R

@Composable
fun CancelReasonList(
    list: List<CancelReason>,
    transactions: List<CollectionRequest>? = null,
    onCancelClick: (CancelReason) -> Unit
) {
    // -1 means nothing is picked; it lies outside every list index, so no row matches at first.
    // remember keeps the value across recompositions but not when this composable leaves
    // composition.
    val selectedPosition = remember { mutableStateOf(-1) }

    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(topStart = AppDimens.padding, topEnd = AppDimens.padding))
            .background(ColorPalette.White)
    ) {
        SpacedDivider()
        Column(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            Text(
                text = stringResource(id = R.string.cancellation_reason_title),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = AppDimens.padding, top = AppDimens.spacing, end = AppDimens.padding),
                style = TextStyleBuilder()
                    .withPlayfairBold()
                    .withFontWeight(FontWeight.Bold)
                    .withFontSize(24.sp)
                    .withColor(ColorPalette.Black)
                    .toSpanStyle()
            )

            // The transaction section appears only when a non-null list is passed; the null
            // default hides it.
            transactions?.let {
                TransactionList(
                    data = it,
                    modifier = Modifier.padding(horizontal = AppDimens.padding, vertical = AppDimens.padding)
                )
            }

            val listState = rememberLazyListState()

            LazyColumn(
                modifier = Modifier.padding(top = AppDimens.padding),
                state = listState
            ) {
                // Each reason gets its own item with no key, so items are identified by position,
                // and that position is also the index written into selectedState.
                list.forEachIndexed { index, item ->
                    item {
                        // The row content is called with this LazyItemScope as its argument.
                        ReasonItemContent(item, index, list, selectedPosition).invoke(this)
                    }
                }
            }
            TextButton(
                color = ColorPalette.Black,
                text = stringResource(id = R.string.cancel_kerain),
                onClick = {
                    val selected = selectedPosition.value
                    if (selected > -1) {
                        onCancelClick(list[selected])
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(AppDimens.padding)
            )
        }
    }
}
