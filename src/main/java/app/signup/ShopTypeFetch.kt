/*
 * Fetches shop types through the repository's owner, caches them on the repository with isSelected
 * set, and publishes them to the view model's shopTypes, or publishes null when the call does not
 * succeed.
 */
package app.signup

import app.result.Resource
import app.result.safeApiCall
import com.tech.bazaar.agent.ui.signup.model.ShopType
import com.tech.bazaar.agent.ui.signup.viewmodel.SignupCustomerViewModel

suspend fun ShopTypeFetch(viewModel: SignupCustomerViewModel) {

    when (val response = safeApiCall {
        viewModel.otpRepository.owner.getShopTypes()
    }) {
        is Resource.Success<*> -> {
            // The flag and the cached list are set before shopTypes is updated, so anything
            // reacting to that update already sees the cache.
            viewModel.otpRepository.isSelected = true
            viewModel.otpRepository.shopTypes =
                response.data as List<ShopType>
            viewModel.shopTypes.setValue(response.data as List<ShopType>?)
        }

        else -> {
            viewModel.shopTypes.setValue(null)
        }
    }
}
