package app.signup

import androidx.lifecycle.viewModelScope
import app.agent2.LoadState
import app.order.model.PartnerChannelModel
import app.result.Resource
import app.result.safeApiCall
import com.tech.bazaar.agent.R
import com.tech.bazaar.agent.data.source.remote.signup.CreateStoreRequestModel
import com.tech.bazaar.agent.data.source.remote.signup.CreateUserRequestModel
import com.tech.bazaar.agent.ui.signup.model.SignUpUser
import com.tech.bazaar.agent.ui.signup.viewmodel.SignupCustomerViewModel
import kotlinx.coroutines.launch

/**
 * Creates the user first, then the store under that user's id. Every outcome is reported through
 * setCustomerDetails.
 */
suspend fun createUserCoroutine(viewModel: SignupCustomerViewModel, user: SignUpUser, zoneId: String, channels: List<PartnerChannelModel>) {
    val userResponse = safeApiCall {
        // code to create a request model for the user sign up, this data of the model will be used to create user
        // which will be passed to api call to create user from repository class
        val createUserRequest = CreateUserRequestModel(fullName = user.fullName,
            phoneNumber = user.phoneNumber, nationalId = user.cnic,
            password = SignupCustomerViewModel.generateOtp())
        viewModel.otpRepository.api.createUser(createUserRequest)
    }
    // handling of user creation response
    if (userResponse is Resource.Success) {
        // Only Success carries data, so the id is read only after the user call succeeded.
        val userId = userResponse.data.id
        // The store call runs in a separate viewModelScope coroutine, so this function returns
        // before the store result arrives. That coroutine is cancelled along with the view model.
        // If store creation fails, the user created above stays.
        viewModel.viewModelScope.launch {
            // code to generate a request model for store creation, with the user id
            // user model for store signup fields will be passed to store create request model, and is used to
            // make api call for store creation from repository class
            val storeResponse = safeApiCall {
                // The same userId serves as the store id, the address id and both User fields.
                val storeRequest = CreateStoreRequestModel(id = userId, name = user.storeName,
                    storeType = user.storeType, ownerName = user.fullName,
                    phoneNumber = user.phoneNumber, referralCode = "REFERRAL",
                    address=CreateStoreRequestModel.Address(userId, user.address,
                        user.lat, user.lng, zoneId = zoneId), user = CreateStoreRequestModel.User(userId, userId),
                    partners = channels.map { CreateStoreRequestModel.PartnerChannel(
                        partnerId = it.partnerId, customerChannel = it.customerChannel, zoneId = it.zoneId)
                    })
                // making api call to create the store
                viewModel.otpRepository.api.createStore(storeRequest)
            }
            if (storeResponse is Resource.Success) {
                // SUCCESS is published before the store response is saved.
                viewModel.setCustomerDetails(LoadState.SUCCESS, "")
                // saving response
                viewModel.userRepository.saveCustomerResponse(storeResponse.data, "")
            } else if (storeResponse is Resource.Error) {
                // message.toString() yields "null" when the exception has no message.
                viewModel.setCustomerDetails(LoadState.FAILURE, storeResponse.exception.message.toString())
            } else {
                // This is reached on Empty, when the store call returned an empty list.
                viewModel.setCustomerDetails(LoadState.FAILURE, viewModel.applicationContext.getString(R.string.store_failure_message))
            }
        }
    } else if (userResponse is Resource.Error) {
        // message.toString() yields "null" when the exception has no message.
        viewModel.setCustomerDetails(LoadState.FAILURE, userResponse.exception.message.toString())
    } else {
        // This is reached on Empty, when the user call returned an empty list.
        viewModel.setCustomerDetails(LoadState.FAILURE, viewModel.applicationContext.getString(R.string.user_failure_message))
    }
}
