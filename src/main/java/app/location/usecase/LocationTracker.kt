package app.location.usecase

import app.location.LocationSource
import app.session.UserSessionRepository
import app.storage.dao.LocationDao
import com.tech.bazaar.agent.data.source.local.storage.room.entity.LocationEntity
import usecase.LocationUseCase

/**
 * Keeps each fix in the LocationEntity table until it is uploaded. An upload sends every unsynced
 * row in one request; once the server takes them, the rows are marked synced and the synced rows
 * deleted. A failed upload leaves the rows unsynced for the next run.
 */
class LocationTracker(
    private val locationDao: LocationDao,
    private val locationRepository: LocationSource,
    private val userRepository: UserSessionRepository
) : LocationUseCase {

    override suspend fun saveLocation(location: LocationEntity) {
        locationDao.insertLocation(location)
    }

    override suspend fun uploadLocations() {
        // Without a signed-in agent the rows would go out with empty agent ids, so they wait.
        if (userRepository.agent == null) return
        val unsynced = locationDao.getUnsynced()
        if (unsynced.isEmpty()) return
        val (uploaded, _) = locationRepository.postLocation(unsynced)
        if (uploaded) {
            unsynced.forEach { it.isSynced = true }
            locationDao.updateLocations(ArrayList(unsynced))
            locationDao.deleteSynced()
        }
    }
}
