/*
 * Lists the visit filter categories, each pairing a background color, label, icon and text color
 * resource with an optional priority.
 */
package app.model

import com.tech.bazaar.agent.R

/**
 * Priority is nullable: DEFAULT has none, and the others carry distinct values (1, 3, 4, 0, 19,
 * 20) that do not follow declaration order.
 */
enum class FilterType(val color: Int, val filterType: String, val icon: Int, val textColor: Int, val priority: Int?) {
    DEFAULT(R.color.white, "Filter visits", R.drawable.ic_icn_filter_visits, R.color.black, null),
    RETENTION(R.color.red, "Retention", R.drawable.ic_icn_red_filter, R.color.white, 1),
    REACTIVATION(R.color.positive_green, "Reactivation", R.drawable.ic_icn_green_filter, R.color.white, 3),
    KYC(R.color.light_blue, "KYC", R.drawable.ic_icn_light_blue_filter, R.color.white, 4),
    NO_TARGET(R.color.black, "No targets", R.drawable.ic_icn_blue_filter, R.color.white, 0),
    COLLECTIONS(R.color.orange, "Collections", R.drawable.ic_icn_orange_filter, R.color.white, 19),
    HBL_KONNECT(R.color.light_green, "HBL Konnect", R.drawable.ic_icn_light_green_filter, R.color.white, 20),
}
