/*
 * Describes one order-history row parsed from JSON; showDivider is mutable and is true when the
 * JSON omits it.
 */
package com.tech.bazaar.agent.ui.orderHistory.model

import com.squareup.moshi.JsonClass
import com.tech.bazaar.agent.data.source.remote.order.OrderStatus

@JsonClass(generateAdapter = true)
class OrderModel(
    val id: String,
    val orderNumber: String,
    val status: OrderStatus,
    val date: String,
    val amount: Double,
    val noOfItems: Long,
    var showDivider: Boolean = true,
)
