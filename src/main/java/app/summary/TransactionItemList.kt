package app.summary

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Divider
import androidx.compose.ui.Modifier
import app.theme.AppDimens
import app.theme.ColorPalette
import app.topup.model.CollectionRequest

// Adds a single transaction item to the list, with top padding for all but the first item and a divider below all but the last one
fun LazyListScope.transactionItemList(
    index: Int,
    item: CollectionRequest,
    items: List<CollectionRequest>
) {
    // Each call adds exactly one lazy item, so callers run it once per element and pass that
    // element's own index.
    this.item {
        TransactionItemContent(
            modifier = Modifier
                // add top padding for all items except the first one
                .then(if (index == 0) Modifier else Modifier.padding(top = AppDimens.padding)),
            collection = item,
        )

        // For a one-element list, index 0 equals lastIndex, so that single item gets neither top
        // padding nor a divider.
        if (index != items.lastIndex) Divider(modifier = Modifier.height(AppDimens.small), color = ColorPalette.Shadow)
    }
}
