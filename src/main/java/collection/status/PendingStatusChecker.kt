/*
 * Returns true when no collection request is PENDING, including for an empty list.
 */
package collection.status

import app.topup.model.CollectionRequest
import app.topup.model.VerificationStatus

object PendingStatusChecker {
    fun noneArePending(requests: List<CollectionRequest>): Boolean {
        return requests.none { it.status == VerificationStatus.PENDING }
    }
}
