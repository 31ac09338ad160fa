/*
 * Room table of stores keyed by id. Each row holds contact and owner details, an Address value, a
 * totalAmount, the last request time as text, and a TransactionStatus.
 */
package app.model3

import androidx.room.Entity
import androidx.room.PrimaryKey
import app.topup.model.Address
import app.transaction.TransactionStatus

@Entity
data class StoreEntity(
    @PrimaryKey @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val phoneNumber: String,
    @JvmField val ownerName: String,
    @JvmField val address: Address,
    @JvmField val totalAmount: Double,
    @JvmField val lastRequestTime: String,
    @JvmField val status: TransactionStatus
)
