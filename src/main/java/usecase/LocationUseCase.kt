package usecase

import com.tech.bazaar.agent.data.source.local.storage.room.entity.LocationEntity

/**
 * The agent's tracked locations: the tracking service saves each fix, the upload worker sends the
 * ones not yet sent.
 */
interface LocationUseCase {
    suspend fun saveLocation(location: LocationEntity)
    suspend fun uploadLocations()
}
