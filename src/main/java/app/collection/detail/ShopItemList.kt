/*
 * Lists collection requests in a full-width lazy column, with one item per request. Each row is
 * drawn by ShopListItemContent, which gets the row's index so it can mark the last entry.
 */
package app.collection.detail

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.topup.model.CollectionRequest

@Composable
fun ShopItemList(
    modifier: Modifier = Modifier,
    data: List<CollectionRequest>,
    onItemClicked: (CollectionRequest) -> Unit,
) {
    LazyColumn(modifier = modifier.fillMaxWidth(), state = rememberLazyListState()) {
        // No keys are given, so Compose tracks these items by their position in the list.
        data.forEachIndexed { idx, request ->
            item {
                ShopListItemContent(idx, data, request, onItemClicked)(this)
            }
        }
    }
}
