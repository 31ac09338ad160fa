/*
 * Click handler that reports the reached-button click to the store detail events, then closes the
 * dialog by clearing its open flag.
 */
package app.collection.detail

import androidx.compose.runtime.MutableState
import storedetail.StoreDetailScreenEvents

class CancelAndCloseAction(
    private val collectionState: StoreDetailScreenEvents,
    private val isDialogOpen: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        collectionState.onReachedButtonClick()
        isDialogOpen.value = false
    }
}
