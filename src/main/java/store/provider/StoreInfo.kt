package store.provider

import app.topup.model.Address2
import app.topup.model.FulfillmentStatus

/**
 * status is converted by name from the StoreData status enum.
 */
data class StoreInfo(
    val id:String,
    val name:String,
    val phoneNumber: String,
    val ownerName: String,
    val address: Address2,
    val totalAmount: Double,
    val lastRequestTime: String,
    val status: FulfillmentStatus
)
