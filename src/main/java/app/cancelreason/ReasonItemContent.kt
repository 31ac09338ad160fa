/*
 * Renders one reason row inside a LazyColumn item. From its index, it works out whether it is the
 * last row and whether it matches the shared selected index, then passes both flags and a select
 * action to CancelReasonItem.
 */
package app.cancelreason

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.topup.model.CancelReason

class ReasonItemContent(
    private val reason: CancelReason,
    private val index: Int,
    private val reasons: List<CancelReason>,
    private val selectedState: MutableState<Int>
) {

    @Composable
    operator fun invoke(item: LazyItemScope) {
        // In a three-item list only index 2 equals lastIndex, so that row alone drops its divider.
        val isLast = index == reasons.lastIndex
        // Reading selectedState.value here subscribes this item to the shared state, so each
        // selection change recomposes it.
        val selected = index == selectedState.value

        CancelReasonItem(
            reason = reason,
            isLast = isLast,
            isSelected = selected,
            onReasonSelect = ReasonSelectAction(index, selectedState)
        )
    }
}
