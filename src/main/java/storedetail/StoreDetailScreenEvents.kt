/*
 * Bundles six store-detail callbacks into one value, and their function types match the handler
 * classes in this package.
 */
package storedetail

data class StoreDetailScreenEvents(
    val onStoreCancelledReason: (String) -> Unit,
    val onStoreCancelled: () -> Unit,
    val onCollectionClicked: (String) -> Unit,
    val onReached: (String) -> Unit,
    val onReachedConfirmed: (String) -> Unit,
    val onReachedButtonClick: () -> Unit
)
