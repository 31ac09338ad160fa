/*
 * Draws one collection request as a CollectionItem with top and bottom padding. It flags the item
 * as last when its index matches the list's last index. The LazyItemScope argument is never used.
 */
package app.collection.detail

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppDimens
import app.topup.model.CollectionRequest

class ShopListItemContent(private val index: Int, private val items: List<CollectionRequest>, private val item: CollectionRequest, private val onItemClicked: (CollectionRequest) -> Unit) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val cp = AppDimens.padding
        val itemS = item
        val indexS = index
        // true only for the last entry of the list
        val isExp = indexS == items.lastIndex
        // For example, with three requests only index 2 gets isLast = true. The click callback is
        // passed through unchanged.
        CollectionItem(
            modifier = Modifier.padding(top = cp, bottom = cp),
            collection = itemS,
            isLast = isExp,
            onItemClicked = onItemClicked,
        )
    }
}
