/*
 * Loads deposit service providers near a coordinate through gateway.source with
 * ConnectKind.KONNECT and turns the outcome into a ServiceProviderListState. Only a successful
 * response with a non-null body gives SUCCESS with the body's providers. An unsuccessful response,
 * a null body, an ApiException or an IOException gives FAILURE with no providers and an empty
 * label. Any other exception reaches the caller.
 */
package app.deposit

import app.agent2.LoadState
import app.connect.ConnectKind
import app.deposit2.ServiceProviderListState
import network.ApiException
import retrofit2.Response
import app.state.ResultHolder
import com.tech.bazaar.agent.domain.usecase.depositproviders.model.ServiceProviderResponseModel as ServiceProvider
import com.tech.bazaar.agent.domain.usecase.depositproviders.model.ServiceProviderResponse
import java.io.IOException

class DepositProvidersUseCase constructor(val gateway: ResultHolder) {

  private fun buildResult(
    uiState: LoadState,
    providers: List<ServiceProvider> = emptyList(),
    message: String = ""
  ): ServiceProviderListState {

    val serviceProviderListState = ServiceProviderListState()

    return serviceProviderListState.apply {
      this.uiState = uiState
      this.providers = providers
      this.label = message
    }
  }

  suspend fun fetchServiceProviders(latitude: Double,longitude:Double): ServiceProviderListState {
    try {
      val response = gateway.source.getServiceProviders(
        ConnectKind.KONNECT,latitude,longitude
      ) as Response<ServiceProviderResponse>
      val body = response.body()

      if (response.isSuccessful && body != null) {
        return buildResult(
          uiState = LoadState.SUCCESS,
          providers = body.serviceProviders
        )
      }
    } catch (e: ApiException) {
      return buildResult(LoadState.FAILURE)
    } catch (e: IOException) {
      return buildResult(LoadState.FAILURE)
    }
    // Reached when the call returns but is not successful or has no body.
    return buildResult(LoadState.FAILURE)
  }
}
