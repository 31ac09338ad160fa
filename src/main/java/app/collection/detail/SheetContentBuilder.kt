package app.collection.detail

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.Composable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import storedetail.StoreDetailScreenEvents

/**
 * Sheet content whose menu action first reports the cancel event, then opens the sheet.
 */
@OptIn(ExperimentalMaterialApi::class)
class SheetContentBuilder(
    val event: StoreDetailScreenEvents,
    val scope: CoroutineScope,
    val sheetState: ModalBottomSheetState
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        CancelCollectionMenu {
            event.onStoreCancelled()
            scope.launch {
                // show() suspends, so it runs in scope. It opens the sheet Expanded, stopping at
                // HalfExpanded only if the sheet is taller than half the screen.
                sheetState.show()
            }
        }
    }

}
