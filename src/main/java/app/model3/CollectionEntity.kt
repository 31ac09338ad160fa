/*
 * Room table of top-up records keyed by topupNumber. Each row holds the store, user, requested
 * amount, pin code, creation time as text, and verification, fulfillment and cancel-reason states.
 */
package app.model3

import androidx.room.Entity
import androidx.room.PrimaryKey
import app.topup.model.CancelReason
import app.topup.model.FulfillmentStatus
import app.topup.model.VerificationStatus

@Entity
data class CollectionEntity(
    @PrimaryKey @JvmField val topupNumber: String,
    @JvmField val storeId: String,
    @JvmField val userId: String,
    @JvmField val requestedAmount: Double,
    @JvmField val pinCode: String,
    @JvmField val createdAt: String,
    @JvmField val status: VerificationStatus,
    @JvmField val fulfillmentResponseStatus: FulfillmentStatus,
    @JvmField val reason: CancelReason
)
