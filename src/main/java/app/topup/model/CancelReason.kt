/*
 * Lists cancellation reasons, each pairing its text value with a CancellationSource. Every
 * non-empty reason is marked BOTH, and EMPTY with NONE is the default reason of CollectionRequest.
 */
package app.topup.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class CancelReason(val value: String, val type: CancellationSource = CancellationSource.NONE) {
    EMPTY("", CancellationSource.NONE), PAISAY_NAHI_HAIN("Paisey nahi hain", CancellationSource.BOTH), SHOP_DOOR_HAI(
        "Shop door hai", CancellationSource.BOTH
    ),
    CODE_NAHI_HAI("Code nahi hai", CancellationSource.BOTH), TOPUP_NAHI_CHAHIYE(
        "Topup nahi chahiye", CancellationSource.BOTH
    );

    companion object
}
