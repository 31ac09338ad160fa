/*
 * Holds one visit's store, owner, contact, location, priority and status, serializable with Java
 * serialization.
 */
package app.visit

import java.io.Serializable

data class VisitDetailsModel(
    val visitId: String,
    val notes: String?,
    val storeName: String,
    val ownerName: String,
    val phone: String,
    val latitude: Double,
    val longitude: Double,
    val priority: Int,
    val status: VisitStatus
) : Serializable
