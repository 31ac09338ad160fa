/*
 * Holds the agents list state. postAgents wraps the responses, the load state and the query that
 * produced them into one AgentModel, then publishes it through a one-shot live data exposed as
 * agents.
 */
package com.tech.bazaar.agent.ui.agents.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.tech.bazaar.agent.data.source.remote.agents.AgentModel
import com.tech.bazaar.agent.data.source.remote.agents.AgentModelResponse
import app.core.OneShotLiveData
import agent.AgentRepository
import app.agent2.LoadState

class AgentViewModel(private val application: Application, val repository: AgentRepository) : AndroidViewModel(application) {
    private val mAgents = OneShotLiveData<AgentModel>()
    val agents: OneShotLiveData<AgentModel> = mAgents

    /**
     * Each call builds a fresh AgentModel, so an earlier posted instance is never mutated.
     */
    fun postAgents(responses: ArrayList<AgentModelResponse>, meta: LoadState, query: String) {
        val agent = AgentModel()
        agent.responses = responses
        agent.meta = meta
        agent.label = query
        mAgents.value = agent
    }
}
