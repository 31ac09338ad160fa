package app.topup.model

/**
 * reason defaults to CancelReason.EMPTY, whose value is an empty string.
 */
data class CollectionRequest(
    val topupNumber: String,
    val storeId: String,
    val userId: String,
    val requestedAmount: Double,
    val pinCode: String,
    val createdAt: String,
    val status: VerificationStatus,
    val fulfillmentStatus: FulfillmentStatus,
    val reason: CancelReason = CancelReason.EMPTY
) {
    /** The verification state of the wallet code: the same value as status. */
    val verificationStatus: VerificationStatus
        get() = status
}
