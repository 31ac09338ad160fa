/*
 * Fetches one zone's info and reports the result as a dialog message. If the zone's uc status is
 * INACTIVE, it posts a failure dialog with a localized message and saves nothing. Otherwise it
 * stores the zone on the saved customer, posts success and loads order configurations in a
 * separate coroutine. Any non-success outcome posts a failure dialog.
 */
package app.customer.search

import androidx.lifecycle.viewModelScope
import app.agent2.LoadState
import app.result.Resource
import app.result.safeApiCall
import app.visit.VisitBaseModel
import com.tech.bazaar.agent.R
import com.tech.bazaar.agent.ui.customer.viewmodel.CustomerViewModel
import kotlinx.coroutines.launch

internal class GetZoneInfoCoroutine(private val viewModel: CustomerViewModel, private val zoneId: String) {
    suspend operator fun invoke() {
        when (val outcome = safeApiCall { viewModel.customerRepository.service.getZoneInfo(zoneId) }) {
            is Resource.Success -> {
                val zone = outcome.data
                // A null uc or null status falls into the else branch, so the zone is treated as
                // active.
                if (zone.uc?.status == "INACTIVE") {
                    viewModel.dialogEvent.value = VisitBaseModel().apply {
                        details = LoadState.FAILURE
                        message =
                            viewModel.applicationContext.getString(R.string.no_zone_failure_message)
                    }
                } else {
                    // When no customer is stored, the zone is not saved, but success is still
                    // posted and configurations still load.
                    viewModel.userRepository.customer?.let {
                        val updated = it.copy(
                            zoneDetails = zone
                        )
                        viewModel.userRepository.saveCustomer(updated)
                    }
                    viewModel.postDialogMessage(LoadState.SUCCESS)
                    viewModel.viewModelScope.launch {
                        getOrderConfigurations(viewModel)
                    }
                }
            }
            else -> viewModel.postDialogMessage(LoadState.FAILURE)
        }
    }
}
