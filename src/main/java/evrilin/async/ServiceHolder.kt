package evrilin.async

import app.agent.api.AgentApi

/**
 * Holds the AgentApi that the revisit-log validate and assist calls go through.
 */
class ServiceHolder(
    val delegate: AgentApi
) {
    /**
     * The same AgentApi, as the visit-log calls (validate visit, submit log) name it.
     */
    val apiService: AgentApi
        get() = delegate
}
