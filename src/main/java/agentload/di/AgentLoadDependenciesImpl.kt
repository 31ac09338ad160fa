package agentload.di

import agentload.AgentLoadDependencies
import network.ApiClient

/**
 * Builds the agent-load service factory over the app's [ApiClient].
 */
class AgentLoadDependenciesImpl(private val apiClient: ApiClient) : AgentLoadDependencies {

    override fun factory(): AgentLoadDbFactoryImpl = AgentLoadDbFactoryImpl(apiClient.retrofit)
}
