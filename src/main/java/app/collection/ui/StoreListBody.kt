/*
 * Renders a list of stores inside showContentSwitch, which receives the loading and empty flags
 * and uses NoRequestScreen as the empty content. Otherwise it draws a full-size LazyColumn with
 * one CollectionItem per store.
 */
package app.collection.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.ui.Modifier
import app.topup.model.Store
import app.ui4.showContentSwitch

/**
 * Shows a vertical list of store tiles.
 */
@Composable
fun StoreListBody(
    isLoading: Boolean,
    isEmpty: Boolean,
    stores: List<Store>?,
    onStoreClicked: (Store) -> Unit,
) = showContentSwitch(
    loading = isLoading,
    showEmpty = isEmpty,
    emptyContent = { NoRequestScreen() }
) {
    val lazyState = rememberLazyListState()
    LazyColumn(modifier = Modifier.fillMaxSize(), state = lazyState) {
        // A null store list leaves the column with no items.
        stores?.let { stores ->
            stores.forEachIndexed { index, store ->
                item {
                    // Only the final store gets checked set to true: with three stores, index 2
                    // matches lastIndex 2.
                    CollectionItem(
                        store = store,
                        checked = index == stores.lastIndex,
                        onStoreClicked = { onStoreClicked(store) },
                    )
                }
            }
        }
    }
}
