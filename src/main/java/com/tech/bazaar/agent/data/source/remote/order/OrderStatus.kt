/*
 * Six order states, converted by Moshi's built-in enum handling rather than a generated adapter.
 */
package com.tech.bazaar.agent.data.source.remote.order

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class OrderStatus {
    IN_TRANSIT, DELIVERED, CANCELLED, PENDING, PARTIALLY_RETURNED, FULLY_RETURNED;

    companion object {

    }
}
