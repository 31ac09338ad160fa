/*
 * Gives each subclass instance a random UUID and construction-time created and updated timestamps.
 */
package app.model

import java.util.Date
import java.util.UUID

abstract class TrackedEntity {
    var uuid: String = UUID.randomUUID().toString()
    var createdAt: Date = Date(System.currentTimeMillis())
    var updatedAt: Date = Date(System.currentTimeMillis())
}
