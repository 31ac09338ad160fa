/*
 * Fetches visits and, on success, starts the zone-polygon fetch without waiting for it. It then
 * rebuilds the pending customer ids and per-customer visit fields on the view model. Next it
 * either launches a follow-up lookup for those ids or marks loading as successful. Failures set
 * the load state to FAILURE, with the exception message only for an error outcome.
 */
package app.customer.search

import androidx.lifecycle.viewModelScope
import app.agent2.LoadState
import analytics.AnalyticsEvent
import app.result.Resource
import app.result.safeApiCall
import app.visit.VisitFieldsModel
import com.tech.bazaar.agent.ui.customer.viewmodel.CustomerViewModel
import kotlinx.coroutines.launch

internal class GetVisitsCoroutine(private val viewModel: CustomerViewModel) {
    suspend operator fun invoke() {
        when (val outcome = safeApiCall { viewModel.customerRepository.service.getVisits() }) {
            is Resource.Success -> {
                // This runs in its own coroutine, so polygons load even when no visits come back,
                // and this method does not wait for them.
                viewModel.viewModelScope.launch { GetZonePolygonsCoroutine(viewModel).invoke() }
                // Only pendingIds is cleared. Entries in detailsByKey for customers missing from
                // this response stay.
                viewModel.pendingIds.clear()
                outcome.data.visits.forEach { v ->
                    viewModel.pendingIds.add(v.customerId)
                    // This is keyed by customer id, so a later visit for the same customer
                    // replaces the earlier visit's fields.
                    viewModel.detailsByKey[v.customerId] = VisitFieldsModel(v.visitId, v.notes, v.priority)
                }
                if (viewModel.pendingIds.isNotEmpty()) {
                    viewModel.viewModelScope.launch {
                        getCustomerDetailsByIds(viewModel, viewModel.pendingIds)
                    }
                }
                else
                {
                    // Success is set here only when there are no ids to follow up.
                    viewModel.setLoadState(LoadState.SUCCESS)
                }
            }

            is Resource.Error -> viewModel.setLoadState(LoadState.FAILURE, message = outcome.exception.message ?: "")
            else -> {
                viewModel.preferences.eventSender.track(AnalyticsEvent("get_visit_eception", null))
                viewModel.setLoadState(LoadState.FAILURE)
            }
        }
    }
}
