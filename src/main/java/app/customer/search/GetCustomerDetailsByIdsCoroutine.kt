/*
 * Fetches store details for the given ids and rebuilds the view model's visit list from them.
 * Visit id, notes and priority are merged in from detailsByKey by customer id. On success, the
 * rebuilt VisitsModel is saved to the data source and published with LoadState.SUCCESS. Any other
 * result sets LoadState.FAILURE and leaves the visits list unchanged.
 */
package app.customer.search

import app.agent2.LoadState
import app.result.Resource
import app.result.safeApiCall
import app.visit.VisitDetailsModel
import app.visit.VisitStatus
import app.visit.VisitsModel
import com.tech.bazaar.agent.data.source.remote.customer.CustomerResponseModel
import com.tech.bazaar.agent.ui.customer.viewmodel.CustomerViewModel

suspend fun getCustomerDetailsByIds(viewModel: CustomerViewModel, ids: ArrayList<String>) {
    val result = safeApiCall { viewModel.customerRepository.service.getCustomerStoreDetails(ids) }
    if (result is Resource.Success) {
        val data = result.data as List<CustomerResponseModel>
        val response = VisitsModel()
        // Replaces the existing visits, so repeated calls do not accumulate entries.
        val visits = viewModel.visits
        visits.clear()
        // An id with no entry in detailsByKey gets an empty visit id, empty notes and priority 0.
        // A missing address gives coordinates 0.0 and 0.0.
        for (item in data) {
            visits.add(
                VisitDetailsModel(
                    visitId = viewModel.detailsByKey[item.id]?.visitId ?: "",
                    notes = viewModel.detailsByKey[item.id]?.notes ?: "",
                    storeName = item.storeName ?: "",
                    ownerName = item.ownerName ?: "",
                    phone = item.phone,
                    latitude = item.address?.latitude ?: 0.0,
                    longitude = item.address?.longitude ?: 0.0,
                    priority = viewModel.detailsByKey[item.id]?.priority ?: 0,
                    // Unknown status names fall back to INACTIVE
                    status = VisitStatus.values().firstOrNull { it.name == item.status } ?: VisitStatus.INACTIVE
                )
            )
        }
        response.visits = visits
        viewModel.dataSource.save(response)
        viewModel.setLoadState(LoadState.SUCCESS, response)
    } else {
        viewModel.setLoadState(LoadState.FAILURE)
    }
}
