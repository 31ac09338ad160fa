/*
 * Holds one snapshot of device and app details as a single immutable value that Moshi turns to and
 * from JSON: identifiers, versions, screen size, memory, storage, network state, clock, time zone
 * and three lists of strings.
 */
package com.tech.bazaar.agent.common.helper

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is non-nullable and has no default, so a JSON object must supply all twenty keys.
 * Screen, RAM, storage and data-usage figures are kept as strings, not numbers, while the clock
 * reading is a Long.
 */
@JsonClass(generateAdapter = true)
data class ClientInfo(
    @Json(name = "deviceId") val deviceId: String,
    @Json(name = "appVersion") val appVersion: Int,
    @Json(name = "androidVersion") val androidVersion: Int,
    @Json(name = "ipAddresses") val ipAddresses: List<String>,
    @Json(name = "screenWidth") val screenWidth: String,
    @Json(name = "screenHeight") val screenHeight: String,
    @Json(name = "screenDpi") val screenDpi: String,
    @Json(name = "isWifiEnabled") val isWifiEnabled: Boolean,
    @Json(name = "totalRam") val totalRam: String,
    @Json(name = "availableRam") val availableRam: String,
    @Json(name = "totalStorage") val totalStorage: String,
    @Json(name = "availableStorage") val availableStorage: String,
    @Json(name = "deviceBrand") val deviceBrand: String,
    @Json(name = "deviceManufacturer") val deviceManufacturer: String,
    @Json(name = "deviceModel") val deviceModel: String,
    @Json(name = "clientTime") val clientTime: Long,
    @Json(name = "clientTimeZone") val clientTimeZone: String,
    @Json(name = "totalDataUsage") val totalDataUsage: String,
    @Json(name = "competitorApps") val competitorApps: List<String>,
    @Json(name = "socialMediaApps") val socialMediaApps: List<String>
)
