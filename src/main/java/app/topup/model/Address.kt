/*
 * Holds a location's coordinates together with its text address, zone and city.
 */
package app.topup.model

data class Address(val latitude: Double, val longitude: Double, val address: String, val zoneId: String, val cityName: String)
