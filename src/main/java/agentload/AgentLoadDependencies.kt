package agentload

import agentload.di.AgentLoadDbFactoryImpl

/**
 * What the agent-load feature takes from the app: the factory of its API service.
 */
interface AgentLoadDependencies {
    fun factory(): AgentLoadDbFactoryImpl
}
