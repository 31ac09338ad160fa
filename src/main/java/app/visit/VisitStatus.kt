/*
 * Lists visit statuses, each pairing a message string, an icon, a view visibility, an alert
 * background colour and an enabled flag.
 */
package app.visit

import android.view.View
import com.tech.bazaar.agent.R
import com.squareup.moshi.JsonClass

/**
 * Moshi reads these constants by name with its standard enum adapter, not a generated one.
 */
@JsonClass(generateAdapter = false)
enum class VisitStatus(
    val message: Int,
    val leadingIcon: Int,
    val visibility: Int,
    val alertBackgroundColor: Int,
    val enabled: Boolean
) {
    /**
     * ACTIVE, INACTIVE and SUSPENDED share the same values: empty message, hidden alert, white
     * background and enabled.
     */
    ACTIVE(
        R.string.empty_string,
        R.drawable.ic_icn_error, View.GONE, R.color.white, true
    ),
    INACTIVE(
        R.string.empty_string,
        R.drawable.ic_icn_error, View.GONE, R.color.white, true
    ),
    SUSPENDED(
        R.string.empty_string,
        R.drawable.ic_icn_error, View.GONE, R.color.white, true
    ),
    /**
     * Only UNVERIFIED and PENDING show the alert and are disabled.
     */
    UNVERIFIED(
        R.string.verify_customer_message,
        R.drawable.ic_icn_error, View.VISIBLE, R.color.orange, false
    ),
    PENDING(
        R.string.customer_verification_inprogress, R.drawable.ic_icon_indication,
        View.VISIBLE, R.color.positive_green, false
    )
}
