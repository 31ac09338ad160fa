package app.model3

import app.topup.model.Address2
import app.transaction.TransactionStatus

/**
 * lastRequestTime stays a raw string; nothing here validates any field.
 */
data class StoreEntity(
    val id: String,
    val name: String,
    val phoneNumber: String,
    val ownerName: String,
    val address: Address2,
    val totalAmount: Double,
    val lastRequestTime: String,
    val status: TransactionStatus
)
