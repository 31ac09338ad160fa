/*
 * Carries a visit id, notes and priority, each of which may be null.
 */
package app.visit

import java.io.Serializable

data class VisitFieldsModel(
    val visitId: String?,
    val notes: String?,
    val priority: Int?
) : Serializable
