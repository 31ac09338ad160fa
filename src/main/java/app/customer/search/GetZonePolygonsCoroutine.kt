/*
 * Fetches the zone assignment and copies its title, agent id, brand ids and zone ids onto the
 * saved agent. It then sets refreshingFlag and, when zones exist, launches GetZoneDetailsCoroutine
 * for those ids. Every non-success outcome is ignored, leaving the saved agent and refreshingFlag
 * unchanged.
 */
package app.customer.search

import androidx.lifecycle.viewModelScope
import com.tech.bazaar.agent.ui.customer.viewmodel.CustomerViewModel
import app.result.Resource
import app.result.safeApiCall
import kotlinx.coroutines.launch

internal class GetZonePolygonsCoroutine(private val viewModel: CustomerViewModel) {
    suspend operator fun invoke() {
        when (val outcome = safeApiCall { viewModel.customerRepository.service.getZonePolygons() }) {
            is Resource.Success -> {
                val response = outcome.data
                viewModel.userRepository.agent?.let {
                    val title = response.title
                    val agentId = response.agentId
                    // When brands is null, brandIds is saved as null rather than as an empty list.
                    val brandIds = response.brands?.map { brand -> brand.brandId }
                    val zoneIds = response.zones.map { zone -> zone.zoneId }.toMutableList()
                    val updated = it.copy(
                        title = title,
                        brandIds = brandIds,
                        agentId = agentId,
                        zones = zoneIds
                    )
                    viewModel.userRepository.saveAgent(updated)
                }
                // This is set to true on every success, even when there are no zones.
                viewModel.refreshingFlag.value = true
                if (response.zones.isNotEmpty()) {
                    // A new ArrayList is built because GetZoneDetailsCoroutine takes that type. It
                    // holds the same ids saved on the agent.
                    val zoneIds = ArrayList<String>()
                    response.zones.forEach { zone -> zoneIds.add(zone.zoneId) }
                    // This is not awaited, so invoke returns before the zone details and polygons
                    // arrive.
                    viewModel.viewModelScope.launch {
                        GetZoneDetailsCoroutine(viewModel, zoneIds).invoke()
                    }
                }
            }
            else -> {}
        }
    }
}
