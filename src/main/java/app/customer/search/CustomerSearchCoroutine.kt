/*
 * Runs a customer search for the customer view model, then either saves the customer and starts a
 * zone lookup, or posts a dialog state for the screen.
 */
package app.customer.search

import com.tech.bazaar.agent.data.source.remote.customer.CustomerResponseModel
import com.tech.bazaar.agent.ui.customer.viewmodel.CustomerViewModel
import androidx.lifecycle.viewModelScope
import app.result.Resource
import app.result.safeApiCall
import app.agent2.LoadState
import kotlinx.coroutines.launch
import java.util.regex.Pattern

suspend fun CustomerViewModel.searchCustomerCoroutine(customerId: String) {
    when (val response = safeApiCall { customerRepository.service.searchCustomer(customerId) }) {
        is Resource.Success -> {
            val customer: CustomerResponseModel = response.data
            // The visit id is looked up in detailsByKey by the customer's id, and is an empty
            // string when that map has no entry.
            userRepository.saveCustomerResponse(customer, detailsByKey[customer.id]?.visitId.orEmpty())
            val zoneId = customer.address?.zoneId.orEmpty()
            // The zone lookup runs in its own coroutine, so this function returns before it
            // finishes; a null address or zone id ends in INVALIDATE.
            if (zoneId.isNotEmpty()) viewModelScope.launch { GetZoneInfoCoroutine(this@searchCustomerCoroutine, zoneId).invoke() }
            else postDialogMessage(LoadState.INVALIDATE)
        }

        is Resource.Error -> {
            // HTTP 5xx responses are reported as an empty result
            val pattern = Pattern.compile("HTTP\\s5[0-9]{2}\\s.*")
            // find() searches the whole message, so "HTTP 503 Service Unavailable" gives EMPTY and
            // "HTTP 404 Not Found" gives FAILURE; a null message becomes "null" and gives FAILURE.
            if (pattern.matcher(response.exception.message.toString()).find()) {
                postDialogMessage(LoadState.EMPTY)
            } else {
                postDialogMessage(LoadState.FAILURE)
            }
        }

        else -> {
            postDialogMessage(LoadState.FAILURE)
        }
    }
}
