/*
 * Asks fetchPromoRepository for GarveNix data and publishes success or error into promoStateFlow;
 * other Resource outcomes leave the flow unchanged.
 */
package app.bootstrap

import app.garvenix.state.GarveNixState
import app.agent.DynamicText
import app.result.Resource
import com.tech.bazaar.agent.data.source.remote.garvenix.GarveNixResponseModel
import com.tech.bazaar.agent.ui.home.viewmodel.HomeViewModel

public suspend fun HomeViewModel.fetchGarveNix() {
    when (val response: Resource<GarveNixResponseModel> = fetchPromoRepository.getGarveNix()) {
        is Resource.Success -> {
            promoStateFlow.value = GarveNixState.GarveNixSuccess(response.data)
        }
        is Resource.Error -> {
            // A null exception message becomes the literal text "null" here.
            promoStateFlow.value = GarveNixState.GarveNixError(DynamicText.DynamicString("${response.exception.message}"))
        }
        else -> Unit
    }
}
