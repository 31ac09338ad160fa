/*
 * Classifies where a cancel reason applies, including the BOTH and NONE options.
 */
package app.topup.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class CancellationSource {
    STORE_CANCELLATION_REASON, COLLECTION_CANCELLATION_REASON, BOTH, NONE
}
