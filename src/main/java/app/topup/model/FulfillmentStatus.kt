/*
 * Progress states used by both collection requests and stores.
 */
package app.topup.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class FulfillmentStatus {
    PENDING, COMPLETED, CANCELLED
}
