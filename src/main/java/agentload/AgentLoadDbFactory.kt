package agentload

import api.DataProvider

/**
 * Creates the agent-load API service. [data] and [service] hand out the same service.
 */
interface AgentLoadDbFactory : DataProvider {
    fun service(): Any
}
