/*
 * Decides whether top-up is available for the agent's first zone, persisting the zone id in
 * preferences, fetching the zone's config and caching its status in TopUpAvailabilityStore.
 * checkTopupAvailability is the entry point; its answer always comes from the store, so a failed
 * fetch yields the last cached status.
 */
package app.topup2

import app.agent2.BazaarAgent as Agent
import app.session.UserSessionRepository
import app.prefs.getAppPreferences
import com.tech.bazaar.agent.app.AppApplication
import com.tech.bazaar.agent.domain.usecase.topup.TopUpConfigResponseDto
import retrofit2.HttpException
import topup.TopUpAvailabilityStore
import java.io.IOException

public class TopupUseCase(
    val topupRepository: TopUpAvailabilityStore,
    private val userRepository: UserSessionRepository
) {

    public suspend fun fetchTopUpConfig(zoneId: String): AvailabilityStatus {
        return try {
            val response = topupRepository.dependencies.getTopUpConfig(zoneId)
            // A non-2xx response and an empty body both count as no config.
            val config: TopUpConfigResponseDto? = if (response.isSuccessful) response.body() else null
            if (config != null) {
                topupRepository.setTopUpAvailability(config.status)
                topupRepository.getTopUpAvailability()
            } else {
                // Only fetchTopUpConfig's direct callers see DISABLED; checkTopupAvailability
                // ignores this value and re-reads the store.
                AvailabilityStatus.DISABLED
            }
        } catch (e: HttpException) {
            // Network and HTTP failures fall back to the stored status.
            topupRepository.getTopUpAvailability()
        } catch (e: IOException) {
            topupRepository.getTopUpAvailability()
        }
    }

    public suspend fun checkTopupAvailability(): AvailabilityStatus {
        val agent: Agent = userRepository.agent ?: return topupRepository.getTopUpAvailability()
        val zoneIds: kotlin.collections.List<String> = agent.zones ?: return topupRepository.getTopUpAvailability()
        if (zoneIds.isEmpty()) return topupRepository.getTopUpAvailability()
        val zoneId: String = zoneIds.first()
        AppApplication.appContext.getAppPreferences().edit().putString("zoneId", zoneId).apply()
        fetchTopUpConfig(zoneId)
        return topupRepository.getTopUpAvailability()
    }
}
