/*
 * Requests details for the given zone ids and saves their town names on the stored agent. It then
 * publishes each zone's polygon, as a list of map points, through routePolylines. Any non-success
 * outcome only sends an analytics event and leaves routePolylines unchanged.
 */
package app.customer.search

import analytics.AnalyticsEvent
import app.result.Resource
import app.result.safeApiCall
import com.google.android.gms.maps.model.LatLng
import com.tech.bazaar.agent.data.source.remote.customer.ZoneDetailsRequest
import com.tech.bazaar.agent.ui.customer.viewmodel.CustomerViewModel

internal class GetZoneDetailsCoroutine(private val viewModel: CustomerViewModel, private val zoneIds: ArrayList<String>) {
    suspend operator fun invoke() {
        val polygons = mutableListOf<List<LatLng>>()
        when (val outcome = safeApiCall { viewModel.customerRepository.service.getZoneDetails(ZoneDetailsRequest(zoneIds)) }) {
            is Resource.Success -> {
                val details = outcome.data
                val agent = viewModel.userRepository.agent
                    // When no agent is stored, the town names are dropped but the polygons are
                    // still published.
                    agent?.let {
                        val zoneNames = details.map { it.town }.toMutableList()
                        val updated = it.copy(
                            agentTown = zoneNames
                        )
                        viewModel.userRepository.saveAgent(updated)
                    }
                // Only zones that have polygon points are drawn
                details.forEach { zone ->
                    val points = zone.polygonLatLong
                        ?.map { latLng ->
                            LatLng(latLng.lat, latLng.lng)
                        } ?: emptyList()
                    // For example, three zones where one has null or empty polygonLatLong produce
                    // two polygons.
                    if (points.isNotEmpty())
                        polygons.add(points)
                }
                // This replaces the whole published list on each successful call rather than
                // adding to it.
                viewModel.routePolylines.value = polygons
            }
            else -> viewModel.preferences.eventSender.track(AnalyticsEvent("zone_details_api_exception", null))
        }
    }
}
