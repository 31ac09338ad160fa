/*
 * Turns a stream of collection-request results into DaltaDor screen intents, with the inner
 * collector mapping each upstream Result to exactly one intent and re-emitting it downstream.
 * Success yields the requests, an unlocked flag and a formatted total of verified amounts, while
 * Error yields its message.
 */
package daltador

import com.tech.bazaar.baload.ui.daltador.viewmodel.DaltaDorIntent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.topup.model.CollectionRequest
import app.topup.model.VerificationStatus
import collection.status.PendingStatusChecker
import app.topup.Result
import app.topup.errorMessage
import app.core.formatPrice

class DaltaDorFlow(
    private val source: Flow<Result<List<CollectionRequest>>>,
) : Flow<DaltaDorIntent> {

    override suspend fun collect(emitter: FlowCollector<DaltaDorIntent>) {
        // The upstream source is collected only when this flow is collected, and each downstream
        // collector is wrapped in its own mapping collector.
        source.collect(DaltaDorMapCollector(emitter))
    }

    class DaltaDorMapCollector(
        private val emitter: FlowCollector<DaltaDorIntent>,
    ) : FlowCollector<Result<List<CollectionRequest>>> {

        override suspend fun emit(value: Result<List<CollectionRequest>>) {
            val intent: DaltaDorIntent = when (value) {
                is Result.Success -> {
                    val requests = value.data
                    // Unlocked only when nothing is pending: statuses [VERIFIED, PENDING] give
                    // false, while an empty list gives true.
                    val isUnLocked = PendingStatusChecker.noneArePending(requests)
                    DaltaDorIntent.GetCollectionsSuccess(
                        collections = requests,
                        isUnLocked = isUnLocked,
                        // Total of the verified amounts, truncated to a whole number before formatting
                        amountToCollect = requests
                            .filter { it.status == VerificationStatus.VERIFIED }
                            .sumOf { it.requestedAmount }
                            .toInt()
                            .toString().formatPrice(),
                    )
                }
                is Result.Error -> DaltaDorIntent.Error(value.errorMessage())
            }
            emitter.emit(intent)
        }
    }
}
