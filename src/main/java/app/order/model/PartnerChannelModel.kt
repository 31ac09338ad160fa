/*
 * Carries a partner id, customer channel and zone id together as one immutable value.
 */
package app.order.model

data class PartnerChannelModel(
    val partnerId: String,
    val customerChannel: String,
    val zoneId: String
)
