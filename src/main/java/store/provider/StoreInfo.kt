/*
 * Holds a store's identity, contact details, address, total amount, last request time as text and
 * fulfillment status.
 */
package store.provider

import app.topup.model.Address
import app.topup.model.FulfillmentStatus

data class StoreInfo(
    val id:String,
    val name:String,
    val phoneNumber: String,
    val ownerName: String,
    val address: Address,
    val totalAmount: Double,
    val lastRequestTime: String,
    val status: FulfillmentStatus
)
