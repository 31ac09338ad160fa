package app.signup

import app.agent2.LoadState
import app.order.model.PartnerChannelModel
import app.result.Resource
import app.result.safeApiCall
import com.tech.bazaar.agent.R
import com.tech.bazaar.agent.data.source.remote.signup.CreateStoreRequestModel
import com.tech.bazaar.agent.ui.signup.model.SignUpUser
import com.tech.bazaar.agent.ui.signup.viewmodel.SignupCustomerViewModel

/**
 * Creates the store of a user who already exists (userId), as [createUserCoroutine] does after it
 * has created the user. Every outcome is reported through setCustomerDetails.
 */
suspend fun CreateUserStoreCoroutine(viewModel: SignupCustomerViewModel, user: SignUpUser, zoneId: String, userId: String, channels: List<PartnerChannelModel>) {
    val storeResponse = safeApiCall {
        // The user's id serves as the store id, the address id and both User fields.
        val storeRequest = CreateStoreRequestModel(id = userId, name = user.storeName,
            storeType = user.storeType, ownerName = user.fullName,
            phoneNumber = user.phoneNumber, referralCode = "REFERRAL",
            address = CreateStoreRequestModel.Address(userId, user.address,
                user.lat, user.lng, zoneId = zoneId), user = CreateStoreRequestModel.User(userId, userId),
            partners = channels.map { CreateStoreRequestModel.PartnerChannel(
                partnerId = it.partnerId, customerChannel = it.customerChannel, zoneId = it.zoneId)
            })
        viewModel.otpRepository.api.createStore(storeRequest)
    }
    if (storeResponse is Resource.Success) {
        viewModel.setCustomerDetails(LoadState.SUCCESS, "")
        viewModel.userRepository.saveCustomerResponse(storeResponse.data, "")
    } else if (storeResponse is Resource.Error) {
        viewModel.setCustomerDetails(LoadState.FAILURE, storeResponse.exception.message.toString())
    } else {
        viewModel.setCustomerDetails(LoadState.FAILURE, viewModel.applicationContext.getString(R.string.store_failure_message))
    }
}
