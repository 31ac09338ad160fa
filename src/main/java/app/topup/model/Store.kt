/*
 * Store summary with contact details, an Address, a total amount and a fulfillment status.
 */
package app.topup.model

data class Store(
    val id: String,
    val name: String,
    val phoneNumber: String,
    val ownerName: String,
    val address: Address,
    val totalAmount: Double,
    val lastRequestTime: String,
    val status: FulfillmentStatus
)
