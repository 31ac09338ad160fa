/*
 * Resolves the zone for the user's coordinates and store type, then starts ZoneInfoFetch for that
 * zone; a failed lookup is silently ignored.
 */
package app.signup

import androidx.lifecycle.viewModelScope
import app.result.Resource
import app.result.safeApiCall
import com.tech.bazaar.agent.data.source.remote.signup.ZoneResponseModel
import com.tech.bazaar.agent.ui.signup.model.SignUpUser
import com.tech.bazaar.agent.ui.signup.viewmodel.SignupCustomerViewModel
import kotlinx.coroutines.launch

 suspend fun ZoneDefaultFetch( viewModel: SignupCustomerViewModel, user: SignUpUser) {

    when (val response = safeApiCall {
        viewModel.otpRepository.owner.getZone(
            user.lat.toString(),
            user.lng.toString(), user.storeType
        )
    }) {
        is Resource.Success<*> -> {
            val zoneModel = response.data as ZoneResponseModel
            // Launched rather than awaited, so this function returns before the zone details are
            // fetched.
            viewModel.viewModelScope.launch {
                // A missing zone or zone id is passed on as an empty string.
                ZoneInfoFetch(viewModel,zoneModel?.zone?.id ?: "")

            }
        }
        else ->{}
    }
}
