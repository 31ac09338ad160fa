/*
 * Verification states used as the status of a CollectionRequest.
 */
package app.topup.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
 enum class VerificationStatus {
    PENDING, VERIFIED, UNVERIFIED
}
