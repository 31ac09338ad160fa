/*
 * Moshi reads and writes this address record, and any of its fields may be missing or null.
 */
package com.tech.bazaar.agent.data.source.remote.customer

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Address(
    val id: String?,
    val address: String?,
    val latitude: Double?,
    val longitude: Double?,
    val zoneId: String?
)
