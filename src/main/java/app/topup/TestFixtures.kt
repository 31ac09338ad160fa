/*
 * Builds a CollectionRequest for the given store with fixed test strings, an amount of 1.0,
 * VERIFIED status, COMPLETED fulfillment and the default EMPTY reason.
 */
package app.topup

import app.topup.model.CollectionRequest
import app.topup.model.FulfillmentStatus
import app.topup.model.VerificationStatus

fun createSampleCollection(storeId: String): CollectionRequest {
    return CollectionRequest(
        topupNumber = "topupNumber test",
        storeId = storeId,
        userId = "userId test",
        requestedAmount = 1.0,
        pinCode = "pinCode test",
        createdAt = "requestDate test",
        status = VerificationStatus.VERIFIED,
        fulfillmentStatus = FulfillmentStatus.COMPLETED
    )
}
