/*
 * Lists the cancellation reasons that belong to the requested sources.
 */
package dorvinia

import app.topup.model.CancelReason
import app.topup.model.CancellationSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun getCancelCollectionReasons(types: List<CancellationSource>): Flow<List<CancelReason>> = flow {
    // Results keep the declaration order of CancelReason, and an empty types list yields an empty
    // list. The list is emitted once on each collection.
    val cancelReasons = CancelReason.values().filter { it.type in types }
    emit(cancelReasons)
}
