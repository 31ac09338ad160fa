package app.storage.dao

import com.tech.bazaar.agent.data.source.local.storage.room.entity.LocationEntity

/**
 * Tracked locations wait here until they are uploaded; synced rows are then marked and deleted.
 */
interface LocationDao {

    suspend fun insertLocation(location: LocationEntity)

    suspend fun getUnsynced(): List<LocationEntity>

    suspend fun deleteSynced()

    suspend fun updateLocations(locations: ArrayList<LocationEntity>)
}
