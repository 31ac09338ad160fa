/*
 * Moshi-mapped enum of the five statuses a transaction can carry.
 */
package app.transaction

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class TransactionStatus {
    PENDING, COMPLETED, CANCELLED, VERIFIED, UNVERIFIED
}
