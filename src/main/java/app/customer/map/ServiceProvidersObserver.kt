/*
 * Collects the view model's aggregated responses and turns each one into map markers. Providers
 * and store collections become active marker models tagged with a filter priority, and are kept
 * only when sharedState is not DISABLED. Visits are appended when their load succeeded, and the
 * list is drawn with the DEFAULT filter. Because of collectLatest, a newer response cancels the
 * handling of an older one that is still running.
 */
package app.customer.map

import android.view.View
import app.topup2.AvailabilityStatus
import com.google.android.gms.maps.GoogleMap
import com.tech.bazaar.agent.ui.customer.view.CustomerFragment
import app.agent2.LoadState
import app.model.FilterType
import kotlinx.coroutines.flow.collectLatest
import app.visit.VisitDetailsModel
import app.visit.VisitStatus
import app.visit.VisitsModel

/**
 * Rebuilds the map markers from each aggregated response by merging provider, collection and visit
 * markers. The merged list is cached through customerGsonAdapter in some branches.
 */
class ServiceProvidersObserver(
    private val fragment: CustomerFragment,
    private val map: GoogleMap
) {

    /**
     * Suspends for as long as collection lasts, so it must run in a coroutine that is cancelled
     * with the fragment.
     */
    suspend fun observe() {
        fragment.viewModel.aggregatedResponseFlow.collectLatest { response ->

            fragment.binding.progressBar.visibility = View.GONE

            // Providers carry only a name and coordinates, so the other text fields are empty
            // strings.
            val providers = response.serviceProviderResponseModel.providers.map { provider ->
                VisitDetailsModel(
                    "",
                    "",
                    provider.shopName,
                    "",
                    "",
                    provider.latitude,
                    provider.longitude,
                    FilterType.HBL_KONNECT.priority!!,
                    VisitStatus.ACTIVE
                )
            }
            val collections = response.storeCollections.map { store ->
                VisitDetailsModel(
                    store.ownerName,
                    "",
                    store.name,
                    store.phoneNumber,
                    store.address.address,
                    store.address.latitude,
                    store.address.longitude,
                    FilterType.COLLECTIONS.priority!!,
                    VisitStatus.ACTIVE
                )
            }

            val combinedMarkers = mutableListOf<VisitDetailsModel>()

            // When DISABLED, providers and collections are left out, so only visits can appear.
            if (fragment.viewModel.sharedState != AvailabilityStatus.DISABLED) {
                combinedMarkers.addAll(providers)
                combinedMarkers.addAll(collections)
            }

            if (response.serviceProviderResponseModel.uiState == LoadState.SUCCESS &&
                response.visitStateModel.target == LoadState.SUCCESS) {

                val remote = response.visitStateModel.callback

                // A null callback or null visits leaves only providers and collections. The list
                // is still cached and drawn.
                remote?.visits?.let { combinedMarkers.addAll(it) }

                fragment.customerGsonAdapter.save(VisitsModel(combinedMarkers))
                fragment.showFilteredMarkers(map, combinedMarkers, FilterType.DEFAULT)

            } else {
                when {
                    // Only visits succeeded, so they are drawn but not cached. A null callback
                    // draws nothing.
                    response.visitStateModel.target == LoadState.SUCCESS -> {

                        val remote = response.visitStateModel.callback
                        remote?.let {
                            combinedMarkers.addAll(it.visits)

                            fragment.showFilteredMarkers(map, combinedMarkers, FilterType.DEFAULT)
                        }

                    }

                    // Only providers succeeded, so the list is cached without any visits.
                    response.serviceProviderResponseModel.uiState == LoadState.SUCCESS -> {
                        fragment.customerGsonAdapter.save(VisitsModel(combinedMarkers))
                        fragment.showFilteredMarkers(map, combinedMarkers, FilterType.DEFAULT)
                    }

                    // Visits failed, so current markers are preferred. When the list is empty, the
                    // last cached list is drawn instead. In any other state, such as loading, no
                    // branch matches and the map is left as it was.
                    response.visitStateModel.target == LoadState.FAILURE -> {
                        if (combinedMarkers.isNotEmpty()) {
                            fragment.customerGsonAdapter.save(VisitsModel(combinedMarkers))
                            fragment.showFilteredMarkers(map, combinedMarkers, FilterType.DEFAULT)

                        } else if (fragment.customerGsonAdapter.load() != null) {
                            val previousResponse = fragment.customerGsonAdapter.load()
                            fragment.showFilteredMarkers(
                                map,
                                previousResponse!!.visits,
                                FilterType.DEFAULT
                            )
                        }
                    }
                }
            }
        }

    }
}
