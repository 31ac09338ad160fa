/*
 * Looks up the user's zone from coordinates and store type and continues signup in a new
 * view-model coroutine: with a zone query it runs CreateUserStoreCoroutine, otherwise
 * createUserCoroutine, both given the zone id and partner channels. Error and other non-success
 * results report FAILURE through setCustomerDetails.
 */
package app.signup

import androidx.lifecycle.viewModelScope
import app.agent2.LoadState
import app.order.model.PartnerChannelModel
import app.result.Resource
import app.result.safeApiCall
import com.tech.bazaar.agent.R
import com.tech.bazaar.agent.data.source.remote.signup.ZoneResponseModel
import com.tech.bazaar.agent.ui.signup.model.SignUpUser
import com.tech.bazaar.agent.ui.signup.viewmodel.SignupCustomerViewModel
import kotlinx.coroutines.launch

suspend fun ZoneFetch(
    zoneQuery: String?,
    viewModel: SignupCustomerViewModel,
    user: SignUpUser,
) {

    when (val response = safeApiCall {
        viewModel.otpRepository.owner.getZone(
            user.lat.toString(),
            user.lng.toString(), user.storeType
        )
    }) {
        is Resource.Success<*> -> {
            val zoneModel = response.data as ZoneResponseModel
            // Copies partnerId, customerChannel and zoneId of each channel; a null channel list
            // becomes an empty list, so both create calls always get a list.
            val updatedList = zoneModel.partnerChannels?.map { source ->
                PartnerChannelModel(
                    partnerId = source.partnerId,
                    customerChannel = source.customerChannel,
                    zoneId = source.zoneId
                )
            } ?: emptyList()

            if (zoneQuery != null)
                // Launched rather than awaited, so ZoneFetch returns before the user or store is
                // created.
                viewModel.viewModelScope.launch {
                    CreateUserStoreCoroutine(viewModel,user,zoneModel?.zone?.id ?: "",zoneQuery,updatedList)
                }
            else
            viewModel.viewModelScope.launch {
                createUserCoroutine(viewModel,user,zoneModel?.zone?.id ?: "",updatedList)
            }
        }

        is Resource.Error -> {
            // toString turns a null exception message into the text "null".
            viewModel.setCustomerDetails(
                LoadState.FAILURE, response.exception.message.toString()
            )
        }

        else -> {
            // Any other non-success result shows the no_service_Area string.
            viewModel.setCustomerDetails(
                LoadState.FAILURE, viewModel.applicationContext.getString(R.string.no_service_Area)
            )
        }
    }
}
