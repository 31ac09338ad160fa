package app.model3

import app.topup.model.CancelReason
import app.topup.model.FulfillmentStatus
import app.topup.model.VerificationStatus

/**
 * Holds one collection record; createdAt stays a raw string and is never parsed here.
 */
data class CollectionEntity(
    val topupNumber: String,
    val storeId: String,
    val userId: String,
    val requestedAmount: Double,
    val pinCode: String,
    val createdAt: String,
    val status: VerificationStatus,
    val fulfillmentResponseStatus: FulfillmentStatus,
    val reason: CancelReason
)
