/*
 * Moshi-mapped enum of collection kinds; TOPUP is its only constant.
 */
package app.transaction

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class CollectionType {
    TOPUP
}
