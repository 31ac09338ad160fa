/*
 * Contract for uploading a batch of location entities, returning success and an optional error.
 */
package app.location

import com.tech.bazaar.agent.data.source.local.storage.room.entity.LocationEntity
import com.tech.bazaar.agent.data.source.remote.base.ErrorResponse

interface LocationSource {
    suspend fun postLocation(model: List<LocationEntity>): Pair<Boolean, ErrorResponse?>
}
