package app.topup

import app.topup.model.Collection
import app.topup.model.FulfillmentStatus
import app.topup.model.VerificationStatus

/**
 * Builds a verified, completed collection with fixed placeholder values; only the store id varies.
 */
fun createSampleCollection(storeId: String): Collection {
    return Collection(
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
