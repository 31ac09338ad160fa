package loader

import app.agent2.LoadState
import app.result.Resource
import app.result.safeApiCall
import com.tech.bazaar.agent.ui.agents.viewmodel.AgentViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the team lead's agents through the agent API and publishes each step through
 * [AgentViewModel.postAgents]: IN_PROGRESS first, then SUCCESS with the agents (an empty list when
 * none are assigned), or FAILURE with the error's message as the text the list screen shows.
 */
class AgentsLoader(private val viewModel: AgentViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.postAgents(arrayListOf(), LoadState.IN_PROGRESS, "")
        when (val result = safeApiCall { viewModel.repository.delegate.getAgents() }) {
            is Resource.Success -> viewModel.postAgents(ArrayList(result.data), LoadState.SUCCESS, "")
            is Resource.Empty -> viewModel.postAgents(arrayListOf(), LoadState.SUCCESS, "")
            is Resource.Error -> viewModel.postAgents(arrayListOf(), LoadState.FAILURE, result.exception.message.orEmpty())
        }
    }
}
