/*
 * Top-up availability states; Moshi is told not to generate an adapter.
 */
package app.topup2

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class AvailabilityStatus {

    AVAILABLE,
    UNAVAILABLE,
    DISABLED;

    companion object
}
