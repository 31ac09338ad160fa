/*
 * Mutable state for a provider list, with load state, providers and a message added to the
 * inherited request options.
 */
package app.deposit2

import app.agent2.LoadState
import app.agent2.RequestOptions
import com.tech.bazaar.agent.domain.usecase.depositproviders.model.ServiceProviderResponseModel

class ServiceProviderListState : RequestOptions() {
    var uiState: LoadState? = null
    var providers: List<ServiceProviderResponseModel> = emptyList()
    var message: String = ""
}
